/*
 * Builds the app's Image from an ImageModel's vert field alone.
 */
package image

import app.model.Image
import com.elritix.common.network.model.ImageModel

fun ImageModel.toImage(): Image = Image(vert)
