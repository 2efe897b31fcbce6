// Stands in for coil.request: a failed image request and the error for a request without data.
package coil.request

class NullRequestDataException : RuntimeException("The request's data is null.")

class ErrorResult(val drawable: Any?, val request: Any?, val throwable: Throwable)
