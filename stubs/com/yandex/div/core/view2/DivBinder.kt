// Stands in for DivKit's DivBinder (no members called).
package com.yandex.div.core.view2

class DivBinder
