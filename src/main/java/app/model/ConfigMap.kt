/*
 * Exposes a string-keyed AdConfig map as a plain Java field through @JvmField.
 */
package app.model

class ConfigMap {

    @JvmField
    val configs: Map<String, AdConfig>

    constructor(configs: Map<String, AdConfig>) {
        this.configs = configs
    }
}
