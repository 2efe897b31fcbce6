package app.ui.screens

import app.content.ContentItem
import app.ui.events.ItemAction
import app.ui.events.ItemEvent
import app.ui.model.ContentType
import timber.log.Timber

class ConfigLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A null or non-ListItem argument fails the cast instead of producing a key.
            0 -> return (p1 as ListItem).filter.key

            1 -> {
                p1 as ListItem
                return "FILTER_CONTENT_TYPE"
            }

            // These branches only check the argument type; a wrong type throws, otherwise nothing
            // happens.
            2, 4, 5, 6 -> {
                p1 as ItemEvent
                return Unit
            }

            3 -> {
                p1 as ItemAction
                return Unit
            }

            7 -> {
                val type = p1 as qa.c_2
                var serializer: Ga.a_2? = h9.d_2.E(type)
                if (serializer == null) {
                    // The fallback is built only when Ka.a0_2.g accepts the type; otherwise the
                    // result stays null.
                    serializer = if (Ka.a0_2.g(type)) Ga.c_2(type) else null
                }
                return serializer
            }

            8 -> {
                val type = p1 as qa.c_2
                var serializer: Ga.a_2? = h9.d_2.E(type)
                if (serializer == null) {
                    serializer = if (Ka.a0_2.g(type)) Ga.c_2(type) else null
                }
                // A type with no serializer yields null rather than a wrapped value.
                return if (serializer != null) F9.b_2.y(serializer) else null
            }

            9 -> {
                p1 as Ia.a_2
                return Unit
            }

            10 -> {
                val builder = p1 as Ia.a_2 // $this$buildSerialDescriptor
                // Elements are indexed in the order they are added, so reordering these five lines
                // changes each name's index. Each name is paired with its own argument, 1 to 5, in
                // the same order.
                Ia.a_2.a(builder, "JsonPrimitive", La.o_2(K7.b_2(1)))
                Ia.a_2.a(builder, "JsonNull", La.o_2(K7.b_2(2)))
                Ia.a_2.a(builder, "JsonLiteral", La.o_2(K7.b_2(3)))
                Ia.a_2.a(builder, "JsonObject", La.o_2(K7.b_2(4)))
                Ia.a_2.a(builder, "JsonArray", La.o_2(K7.b_2(5)))
                return Unit
            }

            11 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as La.l?
                val builder = StringBuilder()
                // The key goes through Ma.D_2.a before the colon. A null value appends the text
                // "null", so a pair whose value is 1 ends in ":1" and a pair with a null value
                // ends in ":null".
                Ma.D_2.a(key, builder)
                return builder.append(':').append(value).toString()
            }

            12 -> {
                p1 as C0.Q_2?
                return Unit
            }

            // Null passes through unchanged; only a non-null value of another type fails.
            13 -> return p1 as R2.h_2?

            14 -> {
                p1 as Boolean?
                val logger = Timber.Forest
                logger.tag("RemoteConfigImpl")
                logger.d("Fetch config is successful")
                return Unit
            }

            15, 16, 17, 18, 22, 27, 28 -> {
                val navArgument = p1 as a2.g_2 // $this$navArgument
                navArgument.a.c = a2.O.b
                return Unit
            }

            19 -> {
                val navArgument = p1 as a2.g_2 // $this$navArgument
                val argument = navArgument.a
                argument.c = a2.O.h
                argument.d = false
                argument.b = true
                return Unit
            }

            // Decimal rendering, for example 42 becomes "42".
            20 -> return (p1 as Int).toString()

            21 -> return p1

            23 -> {
                val navArgument = p1 as a2.g_2 // $this$navArgument
                navArgument.a.c = a2.O.j
                return Unit
            }

            24 -> {
                val json = p1 as La.h_2 // $this$Json
                json.c = true
                json.d = true
                return Unit
            }

            25 -> {
                val navArgument = p1 as a2.g_2 // $this$navArgument
                navArgument.a.c = a2.O.h
                return Unit
            }

            26 -> {
                p1 as ContentItem
                // Every content item reports the same content type.
                return ContentType.CONTENT_ITEM
            }

            else -> {
                // Any kind not listed applies the same setting as 15, 16 and the others in that
                // group.
                val navArgument = p1 as a2.g_2 // $this$navArgument
                navArgument.a.c = a2.O.b
                return Unit
            }
        }
    }
}
