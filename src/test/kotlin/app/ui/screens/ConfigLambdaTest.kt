/*
 * ConfigLambda is one class whose integer argument selects a behaviour, and this test calls
 * several of them. The cases cover filter keys and types from list items, JSON entry formatting,
 * navigation argument setup, serializer lookup by class, the element layout of a JSON element
 * descriptor, and a lenient Json configuration.
 */
package app.ui.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigLambdaTest {
    @Test
    fun configLambdasGiveKeysTypesAndSerializers() {
        val item = ListItem(ListItem.Filter("new", "New"))
        assertEquals("new", ConfigLambda(0)(item))
        assertEquals("FILTER_CONTENT_TYPE", ConfigLambda(1)(item))
        // Entry formatting quotes and escapes the key, so the embedded quote comes out
        // backslash-escaped before the colon and the value.
        assertEquals("\"a\\\"b\":1", ConfigLambda(11)(mapOf("a\"b" to JsonPrimitive(1)).entries.first()))
        // A null value is written as the literal null.
        assertEquals("\"k\":null", ConfigLambda(11)(mapOf("k" to null).entries.first()))

        val argument = NavArgumentBuilder().also { ConfigLambda(19)(it) }.builder
        // Case 19 makes the argument a nullable string with no default value.
        assertEquals(listOf(NavType.StringType, true, false), listOf(argument.type, argument.isNullable, argument.defaultValuePresent))

        assertEquals(String.serializer(), ConfigLambda(7)(String::class))
        assertEquals(Runnable::class, (ConfigLambda(7)(Runnable::class) as PolymorphicSerializer<*>).baseClass)
        // A class with no known serializer gives null, while an interface such as Runnable gets a
        // polymorphic serializer.
        assertNull(ConfigLambda(7)(Thread::class))
        // Case 8 wraps the serializer it finds in a nullable one.
        assertTrue((ConfigLambda(8)(String::class) as KSerializer<*>).descriptor.isNullable)

        val descriptor = buildClassSerialDescriptor("JsonElement") { ConfigLambda(10)(this) }
        assertEquals(listOf("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), (0 until descriptor.elementsCount).map(descriptor::getElementName))
        // Case 10 fixes the element order, so index 3 is the JsonObject element.
        assertEquals("kotlinx.serialization.json.JsonObject", descriptor.getElementDescriptor(3).serialName)

        val json = Json { ConfigLambda(24)(this) }
        // Case 24 switches on both ignoreUnknownKeys and isLenient.
        assertEquals(listOf(true, true), listOf(json.configuration.ignoreUnknownKeys, json.configuration.isLenient))
    }
}
