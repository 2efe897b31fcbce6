// Stands in for DivKit's Div2Logger (no members called).
package com.yandex.div.core

class Div2Logger
