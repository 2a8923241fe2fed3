/*
 * Receives a title, description, cover and url as constructor arguments.
 */
package app.model

class ShareInfo(
    title: String,
    description: String,
    cover: String,
    url:String
)
