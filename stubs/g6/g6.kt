// Stands in for DivKit's DivViewFacade.
package g6

interface A_2
