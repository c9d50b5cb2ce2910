/*
 * Exposes a mutable boolean flag and a value derived from it by mirrorBoolean.
 */
package viewmodel

import app.extensions.createMutableBoolean
import app.extensions.mirrorBoolean
import app.base.ActionHandler

class FlagViewModel : ActionHandler() {
    @JvmField val mutableFlag = createMutableBoolean()
    val flag = mutableFlag.mirrorBoolean()
}
