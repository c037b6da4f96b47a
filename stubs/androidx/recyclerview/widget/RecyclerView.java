package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: androidx RecyclerView, which the callers use with its obfuscated member names (f_2,
 * c0, n, s) beside the real ones (Adapter, ViewHolder, LayoutManager, OnScrollListener). The real
 * class lacks the one set and cannot share its name with a stand-in, so this one hands all the
 * work on to the framework's own com.android.internal.widget.RecyclerView. Each obfuscated type
 * is the base of the real-named one, as they are one class in the library.
 */
public class RecyclerView extends com.android.internal.widget.RecyclerView {
    public static final int VERTICAL = 1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Callers (NowShowing, MovieSearch) ask this only of lists whose adapter is an Adapter. */
    @Override
    public Adapter getAdapter() {
        return (Adapter) super.getAdapter();
    }

    /** Only LinearLayoutManager names the layout manager type, so the cast holds. */
    public void setLayoutManager(n layout) {
        super.setLayoutManager((com.android.internal.widget.RecyclerView.LayoutManager) layout);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        super.setLayoutManager(layout);
    }

    /** addOnScrollListener: OnScrollListener is an s. */
    public void a(final s listener) {
        addOnScrollListener(new com.android.internal.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(com.android.internal.widget.RecyclerView view, int dx, int dy) {
                listener.a(RecyclerView.this, dx, dy);
            }

            @Override
            public void onScrollStateChanged(com.android.internal.widget.RecyclerView view, int state) {
                listener.a(RecyclerView.this, state);
            }
        });
    }

    /** The adapter: a() item count, b(holder, position) bind, b(parent, viewType) create. */
    public static abstract class f_2 extends com.android.internal.widget.RecyclerView.Adapter<c0> {
        public final DataObservable b = new DataObservable();

        public abstract int a();

        public abstract void b(c0 holder, int position);

        public abstract c0 b(ViewGroup parent, int viewType);

        @Override
        public int getItemCount() {
            return a();
        }

        @Override
        public c0 onCreateViewHolder(ViewGroup parent, int viewType) {
            return b(parent, viewType);
        }

        @Override
        public void onBindViewHolder(c0 holder, int position) {
            b(holder, position);
        }

        public final class DataObservable {
            public void a() {
                notifyDataSetChanged();
            }
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> extends f_2 {
        @Override
        public abstract int getItemCount();

        @Override
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public c0 b(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void b(c0 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }
    }

    public static abstract class c0 extends com.android.internal.widget.RecyclerView.ViewHolder {
        public c0(View itemView) {
            super(itemView);
        }

        /** The holder's adapter position. */
        public final int c() {
            return getAdapterPosition();
        }
    }

    public static abstract class ViewHolder extends c0 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The layout manager type; LinearLayoutManager is the only one. */
    public interface n {
    }

    public interface LayoutManager extends n {
    }

    /** The scroll listener: a(view, dx, dy) scrolled, a(view, state) state changed. */
    public static abstract class s {
        public void a(RecyclerView recyclerView, int dx, int dy) {
        }

        public void a(RecyclerView recyclerView, int newState) {
        }
    }

    public static abstract class OnScrollListener extends s {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public final void a(RecyclerView recyclerView, int dx, int dy) {
            onScrolled(recyclerView, dx, dy);
        }

        @Override
        public final void a(RecyclerView recyclerView, int newState) {
            onScrollStateChanged(recyclerView, newState);
        }
    }
}
