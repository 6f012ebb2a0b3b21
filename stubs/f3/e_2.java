// Stand-in for BaseRecyclerViewAdapterHelper 3's load-more module: a adapter, b listener,
// c next load enabled, d status, e end footer gone, h load even when the list does not fill the
// screen, j load-more enabled; b() footer position, c() footer shown. Binding the footer in
// Complete asks the listener for the next page; tapping it in Complete or Fail does too.
package f3;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class e_2 {
    public final b3.c_2<?, ?> a;
    public d3.b_2 b;
    public boolean c = true;
    public e3.b_2 d = e3.b_2.Complete;
    public boolean e;
    public boolean h = true;
    public boolean j;

    public e_2(b3.c_2<?, ?> adapter) {
        this.a = adapter;
    }

    public int b() {
        return a.d.size();
    }

    public boolean c() {
        if (b == null || !j) return false;
        if (d == e3.b_2.End && e) return false;
        return !a.d.isEmpty();
    }

    public void autoLoadMore(int position) {
        if (!c() || position < a.getItemCount() - 1 || d != e3.b_2.Complete || !c) return;
        load();
    }

    void load() {
        d = e3.b_2.Loading;
        RecyclerView recyclerView = a.g;
        if (recyclerView != null) {
            recyclerView.post(() -> b.a());
        } else {
            b.a();
        }
    }

    public RecyclerView.ViewHolder createFooter(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 40, 0, 40);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(text) {
        };
        text.setOnClickListener(v -> {
            if (d == e3.b_2.Fail || d == e3.b_2.Complete) {
                load();
                a.notifyItemChanged(b());
            }
        });
        return holder;
    }

    public void bindFooter(RecyclerView.ViewHolder holder) {
        String text;
        switch (d) {
            case Loading: text = "Loading..."; break;
            case Fail: text = "Load failed, tap to retry"; break;
            case End: text = "No more"; break;
            default: text = "Load more";
        }
        ((TextView) holder.itemView).setText(text);
    }
}
