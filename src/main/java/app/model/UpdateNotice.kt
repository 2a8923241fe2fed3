/*
 * Built from content, versionName and title strings, which lack val or var, so they are
 * constructor parameters only, not properties.
 */
package app.model

class UpdateNotice(content: String, versionName: String, title: String)
