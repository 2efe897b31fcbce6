// Stands in for kotlinx.serialization: a_2 KSerializer, c_2 PolymorphicSerializer (a is its base class).
package Ga

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

typealias a_2 = KSerializer<*>

@Suppress("UNCHECKED_CAST")
class c_2(@JvmField val a: KClass<*>) : KSerializer<Any> by PolymorphicSerializer(a as KClass<Any>)
