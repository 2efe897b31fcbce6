// Stands in for DivKit's DivViewFacade.
package com.yandex.div.core

interface DivViewFacade
