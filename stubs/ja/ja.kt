// Stands in for kotlin.jvm.functions: Function0, Function1 and Function2.
package ja

typealias a_2 = Function0<Any?>
typealias c_2 = Function1<Any?, Any?>
typealias e_2 = Function2<Any?, Any?, Any?>
