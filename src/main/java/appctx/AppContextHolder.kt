/*
 * Holds a process-wide Context; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package appctx

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
internal object AppContextHolder {
	lateinit var context: Context
}
