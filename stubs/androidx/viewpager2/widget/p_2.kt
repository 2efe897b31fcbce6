// Short name of ViewPager2 used by MultiTypeHolder.perform.
package androidx.viewpager2.widget

typealias p_2 = ViewPager2
