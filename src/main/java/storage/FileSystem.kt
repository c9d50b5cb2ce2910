/*
 * Declares the file operations that callers reach through DEFAULT or another implementation; the
 * @Throws annotations make the open and delete failures checked exceptions for Java callers.
 */
package storage

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import mg.a0_2
import mg.c0_2

interface FileSystem {
	@Throws(FileNotFoundException::class)
	fun openInput(file: File): c0_2

	@Throws(FileNotFoundException::class)
	fun openReader(file: File): a0_2
	@Throws(FileNotFoundException::class)
	fun openWriter(file: File): a0_2
	@Throws(IOException::class)
	fun deleteRecursively(file: File)

	fun exists(file: File): Boolean

	fun length(file: File): Long

	fun rename(source: File, target: File)

	fun createDirectories(file: File)

	companion object {
		// @JvmField exposes DEFAULT to Java as a plain static field rather than through a getter.
		@JvmField
		val DEFAULT: FileSystem = DefaultFileSystem()
	}
}
