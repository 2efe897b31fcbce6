// Stands in for DivKit's DivViewConfig (no members called).
package com.yandex.div.core

class DivViewConfig
