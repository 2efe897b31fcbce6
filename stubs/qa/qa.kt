// Stands in for kotlin.reflect (c_2 is KClass).
package qa

typealias c_2 = kotlin.reflect.KClass<*>
