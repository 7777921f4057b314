package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

   /**
    * The state-taking overloads forward to the older ones, so a subclass may override either form.
    * By default there are no offsets and nothing is drawn.
    */
   public abstract class RecyclerItemDecoration  {

        /**
         * @param outRect the rect which should contain the particular child
         *     item, including its decorations (offsets) and margins (if any)
         * @param itemPosition position of the item on which we offset
         * @param parent RecyclerView containing the item
         */
        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition,
                                   RecyclerView parent) {
            // Without an override, items get no spacing.
            outRect.set(0, 0, 0, 0);
        }

        @Deprecated
        public void onDraw(Canvas c, RecyclerView parent) {
        }

        @Deprecated
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        /**
         * Forwards to the deprecated {@link #onDraw(Canvas, RecyclerView)}.
         *
         * @param c Canvas instance which RecyclerView draws
         * @param parent RecyclerView which is been decorated
         * @param state The current state of RecyclerView
         */
        public void onDraw(Canvas c, RecyclerView parent,
                           RecyclerView.State state) {
            // State is dropped here; a subclass that needs it must override this overload.
            onDraw(c, parent);
        }

        /**
         * Forwards to the deprecated {@link #onDrawOver(Canvas, RecyclerView)}.
         *
         * @param c Canvas instance which RecyclerView draws
         * @param parent RecyclerView which is been decorated
         * @param state The current state of RecyclerView
         */
        public void onDrawOver(Canvas c, RecyclerView parent,
                               RecyclerView.State state) {
            onDrawOver(c, parent);
        }

        /**
         * Retrieve any offsets for the given item. Forwards to the deprecated
         * overload, passing the layout position of the view.
         *
         * @param outRect Rect to receive the output.
         * @param view The child view to decorate
         * @param parent RecyclerView this ItemDecoration is decorating
         * @param state The current state of RecyclerView.
         */
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Uses the layout position, which can differ from the adapter position while updates
            // are pending. The view must carry RecyclerView.LayoutParams.
            getItemOffsets(outRect, ((RecyclerView.LayoutParams) view
                    .getLayoutParams()).getViewLayoutPosition(), parent);
        }
    }
