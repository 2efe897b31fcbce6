// Stands in for DivKit's DivPager (no members called).
package com.yandex.div2

class DivPager
