/*
 * An exception with a numeric code; errorHandler uses -1 for failures that are not HTTP errors.
 */
package com.jalvivan.libbasecoreui.mvvm.throwable

class ResponseThrowable(val code: Int, message: String?) : Exception(message)
