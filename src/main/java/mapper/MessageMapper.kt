/*
 * Builds a Notice from a MessageModel's code and message.
 */
package mapper

import app.model.Notice
import com.elritix.common.network.model.MessageModel

fun MessageModel.toMessage(): Notice = Notice(code, message)
