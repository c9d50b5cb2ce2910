/*
 * Turns a grayscale LuminanceSource into black and white bits for barcode decoding, either as a
 * whole BitMatrix or one BitArray row at a time. Images at least 40 pixels on each side get a
 * local threshold per 8x8 block, averaged over the surrounding 5x5 blocks. Smaller images, and
 * every single row, use one global threshold that estimateBlackPoint picks from a 32-bucket
 * luminance histogram. The histogram and row buffer are instance state shared by getBlackRow and
 * the small-image path, so resetBuffers runs before each fill. The full matrix is computed once
 * and then cached.
 */
package barcode.binarizer;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import binarization.Binarizer;
import luminance.LuminanceSource;

public final class BlockThresholdBinarizer extends Binarizer {
    /**
     * Zero-length start value, so the first resetBuffers with a positive width allocates a buffer
     * of that width.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Bucket k counts pixels whose value >> 3 equals k, so each of the 32 buckets covers 8 grey
     * levels of 0..255.
     */
    public final int[] buckets = new int[32];
    /**
     * Cached result of getBlackMatrix; stays null until a call completes without throwing.
     */
    public BitMatrix matrix;
    /**
     * Row buffer handed to getRow; it grows in resetBuffers and never shrinks.
     */
    public byte[] luminances = EMPTY_BYTES;

    public BlockThresholdBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * The new binarizer shares no cache, histogram or buffer with this one.
     */
    @Override public Binarizer createBinarizer(LuminanceSource source) {
        return new BlockThresholdBinarizer(source);
    }

    /**
     * Picks a threshold in the valley between the two main humps of the histogram and returns it
     * as a luminance; throws NotFoundException when there are not two distinct humps.
     */
    public static int estimateBlackPoint(int[] buckets) throws NotFoundException {
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;

        // After this loop firstPeakSize equals the tallest count, and firstPeak is the first index
        // holding it.
        for(int x = 0; x < numBuckets; ++x) {
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
                firstPeak = x;
            }

            if (buckets[x] > firstPeakSize) {
                firstPeakSize = buckets[x];
            }
        }

        int secondPeak = 0;
        int secondPeakScore = 0;

        for(int x = 0; x < numBuckets; ++x) {
            int distanceToBiggest = x - firstPeak;
            // Weighting by squared distance favours far buckets. With the tallest at 4, a bucket
            // 20 holding 30 scores 30*256=7680, while bucket 6 holding 90 scores only 360.
            int score = buckets[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }

        // Ordered so the valley search walks upward from the darker peak to the lighter one.
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }

        // With 32 buckets the limit is 2, so peaks at 10 and 12 count as one hump and the call
        // throws.
        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw NotFoundException.INSTANCE;
        } else {
            int bestValleyScore = -1;
            int bestValley = secondPeak - 1;

            for(int x = secondPeak - 1; x > firstPeak; --x) {
                int fromFirst = x - firstPeak;
                // Favours low-count buckets that lie further from the darker peak. A bucket equal
                // to the peak height scores 0.
                int score = fromFirst * fromFirst * (secondPeak - x) * (firstPeakSize - buckets[x]);
                if (score > bestValleyScore) {
                    bestValley = x;
                    bestValleyScore = score;
                }
            }

            // Turns the bucket index back into a grey level: valley 12 gives threshold 96.
            return bestValley << 3;
        }
    }

    @Override public BitMatrix getBlackMatrix() throws NotFoundException {
        if (matrix != null) {
            return matrix;
        } else {
            LuminanceSource source = (LuminanceSource) this.source;
            int width = source.width;
            int height = source.height;
            // Large images use a local threshold per 8x8 block; small ones a global histogram.
            if (width >= 40 && height >= 40) {
                byte[] data = source.getMatrix();
                // The block count rounds up: width 45 gives 5 full blocks plus one, so 6.
                int subWidth = width >> 3;
                if ((width & 7) != 0) {
                    ++subWidth;
                }

                int subHeight = height >> 3;
                if ((height & 7) != 0) {
                    ++subHeight;
                }

                int[][] blackPoints = new int[subHeight][subWidth];

                int left;
                int right;
                int top;
                int bottom;
                for(int y = 0; y < subHeight; ++y) {
                    top = y << 3;
                    bottom = height - 8;
                    if (top > bottom) {
                        // Clamped so the last block stays inside the image. For height 45, block
                        // row 5 starts at 37 instead of 40 and overlaps row 4.
                        top = bottom;
                    }

                    for(int x = 0; x < subWidth; ++x) {
                        left = x << 3;
                        right = width - 8;
                        if (left > right) {
                            left = right;
                        }

                        int sum = 0;
                        int min = 255;
                        // From here right holds the block's maximum pixel, while min holds the
                        // minimum.
                        right = 0;
                        int offset = top * width + left;
                        int sub = 0;

                        while(true) {
                            if (sub < 8) {
                                for(int xx = 0; xx < 8; ++xx) {
                                    int pixel = data[offset + xx] & 255;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }

                                    if (pixel > right) {
                                        right = pixel;
                                    }
                                }

                                // Up to this point the range is at most 24, so the scan keeps
                                // tracking min and max row by row.
                                if (right - min <= 24) {
                                    ++sub;
                                    offset += width;
                                    continue;
                                }

                                ++sub;

                                // Enough contrast found: only sum the remaining rows.
                                for(offset += width; sub < 8; ++sub) {
                                    for(int xx = 0; xx < 8; ++xx) {
                                        sum += data[offset + xx] & 255;
                                    }

                                    offset += width;
                                }
                            }

                            // Dividing by 64 gives the mean of the block's 64 pixels.
                            int average = sum >> 6;
                            if (right - min <= 24) {
                                // Flat block: assume background unless neighbours suggest otherwise.
                                average = min / 2;
                                if (y > 0 && x > 0) {
                                    // The left neighbour counts twice. With up 100, left 120 and
                                    // up-left 80 the value is 105; a flat block with min 90 then
                                    // takes 105 instead of 45.
                                    int averageNeighborBlackPoint = (blackPoints[y - 1][x] + 2 * blackPoints[y][x - 1] + blackPoints[y - 1][x - 1]) / 4;
                                    if (min < averageNeighborBlackPoint) {
                                        average = averageNeighborBlackPoint;
                                    }
                                }
                            }

                            blackPoints[y][x] = average;
                            break;
                        }
                    }
                }

                BitMatrix binarized = new BitMatrix(width, height);

                for(int y = 0; y < subHeight; ++y) {
                    top = y << 3;
                    bottom = height - 8;
                    if (top > bottom) {
                        top = bottom;
                    }

                    for(int x = 0; x < subWidth; ++x) {
                        left = x << 3;
                        right = width - 8;
                        if (left > right) {
                            left = right;
                        }

                        // Clamping the centre to 2..subWidth-3 keeps the 5x5 window inside the
                        // grid. Width >= 40 gives subWidth >= 5, so that range is never empty.
                        right = subWidth - 3;
                        if (x < 2) {
                            right = 2;
                        } else if (x <= right) {
                            right = x;
                        }

                        bottom = subHeight - 3;
                        if (y < 2) {
                            bottom = 2;
                        } else if (y <= bottom) {
                            bottom = y;
                        }

                        // Average the black points of the surrounding 5x5 blocks.
                        int sum = 0;

                        for(int yy = -2; yy <= 2; ++yy) {
                            int[] blackRow = blackPoints[bottom + yy];
                            sum += blackRow[right - 2] + blackRow[right - 1] + blackRow[right] + blackRow[right + 1] + blackRow[right + 2];
                        }

                        int average = sum / 25;
                        int threshold = average;
                        int offset = top * width + left;

                        for(int sub = 0; sub < 8; offset += width) {
                            for(int xx = 0; xx < 8; ++xx) {
                                // In this path a pixel equal to the threshold counts as black.
                                if ((data[offset + xx] & 255) <= threshold) {
                                    binarized.set(left + xx, top + sub);
                                }
                            }

                            ++sub;
                        }
                    }
                }

                // Cached only after the whole image is filled, so later calls return the same
                // object.
                matrix = binarized;
            } else {
                LuminanceSource source1 = source;
                int width1 = source1.width;
                int height1 = source1.height;
                BitMatrix binarized = new BitMatrix(width1, height1);
                // Clears the shared histogram so that counts from earlier rows do not leak in.
                this.resetBuffers(width1);
                int[] localBuckets = this.buckets;

                int x;
                byte[] local;
                // Build the histogram from the middle part of four sample rows.
                for(x = 1; x < 5; ++x) {
                    // Samples rows at 1/5 to 4/5 of the height and only their middle three fifths
                    // of columns; height 30 uses rows 6, 12, 18 and 24.
                    local = source1.getRow(height1 * x / 5, this.luminances);
                    int right = (width1 << 2) / 5;

                    for(int column = width1 / 5; column < right; ++column) {
                        int pixel = local[column] & 255;
                        localBuckets[pixel >> 3]++;
                    }
                }

                // If this throws, matrix stays null and the next call retries.
                int blackPoint = estimateBlackPoint(localBuckets);
                local = source1.getMatrix();

                for(x = 0; x < height1; ++x) {
                    int offset = x * width1;

                    for(int column = 0; column < width1; ++column) {
                        int pixel = local[offset + column] & 255;
                        // Here only pixels strictly below the threshold are set.
                        if (pixel < blackPoint) {
                            binarized.set(column, x);
                        }
                    }
                }

                matrix = binarized;
            }

            return matrix;
        }
    }

    /**
     * Binarizes one row against a threshold taken from that row alone; the result is not cached.
     */
    @Override public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        LuminanceSource source = (LuminanceSource) this.source;
        int width = source.width;
        // A caller's row is reused only if it is wide enough, and its bits are cleared first so
        // old marks do not survive.
        if (row != null && row.size >= width) {
            int length = row.bits.length;
            for(int i = 0; i < length; ++i) {
                row.bits[i] = 0;
            }
        } else {
            row = new BitArray(width);
        }

        this.resetBuffers(width);
        byte[] localLuminances = source.getRow(y, this.luminances);
        int[] localBuckets = this.buckets;

        int left;
        int right;
        for(left = 0; left < width; ++left) {
            right = localLuminances[left] & 255;
            localBuckets[right >> 3]++;
        }

        int blackPoint = estimateBlackPoint(localBuckets);
        // Rows narrower than 3 have no inner pixel to sharpen, so they are thresholded directly.
        if (width < 3) {
            for(left = 0; left < width; ++left) {
                if ((localLuminances[left] & 255) < blackPoint) {
                    row.set(left);
                }
            }
        } else {
            left = localLuminances[0] & 255;
            right = localLuminances[1] & 255;

            // Sharpen each pixel against its two neighbours before thresholding.
            for(int x = 1; x < width - 1; ++x) {
                int pixel = localLuminances[x + 1] & 255;
                // (4*centre - left - right)/2 leaves flat areas unchanged (100,100,100 gives 100)
                // and deepens dark pixels next to bright ones. The first and last pixels are never
                // set.
                if ((4 * right - left - pixel) / 2 < blackPoint) {
                    row.set(x);
                }

                left = right;
                right = pixel;
            }
        }

        return row;
    }

    /**
     * Must run before each histogram fill, since the buckets and buffer are shared by getBlackRow
     * and getBlackMatrix.
     */
    public final void resetBuffers(int width) {
        if (this.luminances.length < width) {
            this.luminances = new byte[width];
        }

        int[] localBuckets = this.buckets;

        for(int x = 0; x < 32; ++x) {
            localBuckets[x] = 0;
        }
    }
}
