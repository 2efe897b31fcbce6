/*
 * Packs many small one-argument callbacks into one class, chosen by kind. They cover list keys and
 * content types, serializer lookup, JSON descriptor and text building, image state passthrough, a
 * log line after a config fetch, navigation argument types and JSON parser settings. Each branch
 * first casts its argument, so a wrong type throws ClassCastException even where the branch only
 * returns Unit. ListContentBuilder uses kinds 0 and 1 as the key and content-type selectors for
 * its first grid.
 */
package app.ui.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.content.ContentItem
import app.ui.events.ItemAction
import app.ui.events.ItemEvent
import app.ui.model.ContentType
import coil.compose.AsyncImagePainter
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementDescriptorLambda
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import timber.log.Timber

@OptIn(InternalSerializationApi::class)
class ConfigLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The key for a grid row comes from the key of the item's filter.
            0 -> return (p1 as ListItem).filter.key

            1 -> {
                // Every ListItem reports the same content type, so the grid treats all of these
                // rows as one kind of layout.
                p1 as ListItem
                return "FILTER_CONTENT_TYPE"
            }

            // Kinds 2, 4, 5, 6, 3, 9 and 12 take their argument only for the cast and then return
            // Unit.
            2, 4, 5, 6 -> {
                p1 as ItemEvent
                return Unit
            }

            3 -> {
                p1 as ItemAction
                return Unit
            }

            7 -> {
                val type = p1 as KClass<*>
                var serializer: KSerializer<*>? = type.serializerOrNull()
                if (serializer == null) {
                    // The fallback is built only when isInterface accepts the type; otherwise the
                    // result stays null.
                    serializer = if (type.isInterface()) PolymorphicSerializer(type) else null
                }
                return serializer
            }

            8 -> {
                val type = p1 as KClass<*>
                var serializer: KSerializer<*>? = type.serializerOrNull()
                if (serializer == null) {
                    serializer = if (type.isInterface()) PolymorphicSerializer(type) else null
                }
                // Same lookup as kind 7, then wrapped with nullable so the serializer also accepts
                // null values; when no serializer is found the result is a plain null, not a
                // nullable wrapper.
                return if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }

            9 -> {
                p1 as ClassSerialDescriptorBuilder
                return Unit
            }

            10 -> {
                val builder = p1 as ClassSerialDescriptorBuilder // $this$buildSerialDescriptor
                // The five element names are added in this order and paired with
                // JsonElementDescriptorLambda kinds 1 to 5, each wrapped in defer so that
                // element's descriptor is created only when first asked for.
                builder.element("JsonPrimitive", defer(JsonElementDescriptorLambda(1)))
                builder.element("JsonNull", defer(JsonElementDescriptorLambda(2)))
                builder.element("JsonLiteral", defer(JsonElementDescriptorLambda(3)))
                builder.element("JsonObject", defer(JsonElementDescriptorLambda(4)))
                builder.element("JsonArray", defer(JsonElementDescriptorLambda(5)))
                return Unit
            }

            11 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement?
                val builder = StringBuilder()
                // The key goes through printQuoted before the colon. A null value appends the text
                // "null", so a pair whose value is 1 ends in ":1" and a pair with a null value
                // ends in ":null".
                builder.printQuoted(key)
                return builder.append(':').append(value).toString()
            }

            12 -> {
                p1 as C0.Q_2?
                return Unit
            }

            // Returns the image painter state unchanged, null included.
            13 -> return p1 as AsyncImagePainter.State?

            14 -> {
                p1 as Boolean?
                val logger = Timber.Forest
                // Timber applies this tag only to the next log call, so tag must come directly
                // before d.
                logger.tag("RemoteConfigImpl")
                logger.d("Fetch config is successful")
                return Unit
            }

            15, 16, 17, 18, 22, 27, 28 -> {
                val navArgument = p1 as NavArgumentBuilder // $this$navArgument
                // Kinds 15 to 18, 22, 27 and 28 and the default branch all make the navigation
                // argument an Int.
                navArgument.builder.type = NavType.IntType
                return Unit
            }

            19 -> {
                val navArgument = p1 as NavArgumentBuilder // $this$navArgument
                val argument = navArgument.builder
                argument.type = NavType.StringType
                argument.defaultValuePresent = false
                argument.isNullable = true
                return Unit
            }

            // Converts an Int to its decimal text, so 42 becomes "42".
            20 -> return (p1 as Int).toString()

            // Returns its argument unchanged, null included.
            21 -> return p1

            23 -> {
                val navArgument = p1 as NavArgumentBuilder // $this$navArgument
                navArgument.builder.type = NavType.BoolType
                return Unit
            }

            24 -> {
                val json = p1 as JsonBuilder // $this$Json
                // Unknown keys in the input are skipped instead of making decoding fail, and
                // lenient mode accepts relaxed syntax such as unquoted strings.
                json.ignoreUnknownKeys = true
                json.isLenient = true
                return Unit
            }

            25 -> {
                val navArgument = p1 as NavArgumentBuilder // $this$navArgument
                navArgument.builder.type = NavType.StringType
                return Unit
            }

            26 -> {
                p1 as ContentItem
                // Every ContentItem maps to the single CONTENT_ITEM content type.
                return ContentType.CONTENT_ITEM
            }

            else -> {
                val navArgument = p1 as NavArgumentBuilder // $this$navArgument
                navArgument.builder.type = NavType.IntType
                return Unit
            }
        }
    }
}
