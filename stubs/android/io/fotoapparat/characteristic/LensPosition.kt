// Stand-in for Fotoapparat's LensPosition (see io/fotoapparat/Fotoapparat.kt). Not the real library.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
    object External : LensPosition()
}
