// Stands in for Coil's Bitmap.allocationByteCountCompat (coil.util): the allocated bytes; a recycled
// bitmap counts as ARGB_8888 pixels.
package coil.util

import android.graphics.Bitmap

val Bitmap.allocationByteCountCompat: Int
    get() = if (isRecycled) width * height * 4 else allocationByteCount
