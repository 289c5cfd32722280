package coil.size

import androidx.annotation.MainThread

/**
 * Used to specify the size the output image will be decoded to.
 */
interface SizeResolver {

    /**
     * Return the size that the output image will be decoded to.
     */
    @MainThread
    suspend fun size(): Size

    companion object {

        /**
         * Java callers see this as SizeResolver.create(size), which always returns a
         * RealSizeResolver for the given size.
         */
        @JvmStatic
        @JvmName("create")
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
