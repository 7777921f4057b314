/*
 * Holds the bitstream restriction values of a video stream as public fields that a parser fills
 * in, and prints them under their snake_case syntax element names.
 */
package unnamed;

public final class BitstreamRestriction {
   public boolean motionVectorsOverPicBoundaries;
   public int maxBytesPerPicDenom;
   public int maxBitsPerMbDenom;
   public int log2MaxMvLengthHorizontal;
   public int log2MaxMvLengthVertical;
   public int numReorderFrames;
   public int maxDecFrameBuffering;

   @Override
   public String toString() {
      // The flag and the six counts are appended in declaration order; any field not yet set
      // prints its Java default, false or 0.
      StringBuilder sb = (new StringBuilder("BitstreamRestriction{motion_vectors_over_pic_boundaries_flag="))
              .append(this.motionVectorsOverPicBoundaries)
              .append(", max_bytes_per_pic_denom=").append(this.maxBytesPerPicDenom)
              .append(", max_bits_per_mb_denom=").append(this.maxBitsPerMbDenom)
              .append(", log2_max_mv_length_horizontal=").append(this.log2MaxMvLengthHorizontal)
              .append(", log2_max_mv_length_vertical=").append(this.log2MaxMvLengthVertical)
              .append(", num_reorder_frames=").append(this.numReorderFrames)
              .append(", max_dec_frame_buffering=").append(this.maxDecFrameBuffering);
      return sb.append('}').toString();
   }
}
