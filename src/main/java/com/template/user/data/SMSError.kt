/*
 * Holds an SMS error's HTTP status, description, detail, error text and status.
 */
package com.template.user.data

data class SMSError(
    var httpStatus: Int,
    var description: String,
    var detail: String,
    var error: String,
    var status: Int,
)
