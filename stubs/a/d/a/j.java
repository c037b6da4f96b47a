package a.d.a;

import android.content.Context;
import android.widget.ImageView;

import a.d.a.s.a_2;

/**
 * Stand-in: Glide's RequestBuilder under the obfuscated name a.d.a.j. Loading into a view hands on
 * to the real Glide request manager with the model and the options gathered here.
 */
public class j extends a_2<j> {

    /** The model (a url, a resource id ...). */
    public Object G;
    /** Whether the model is set. */
    public boolean M;
    public Context B;
    public k owner;

    public j(k owner) {
        this.owner = owner;
        this.B = owner.context;
    }

    /** Applies the given options on top of this builder's. */
    public j a(a_2<?> options) {
        this.options = this.options.apply(options.options);
        return this;
    }

    public void a(ImageView view) {
        owner.manager.load(M ? G : null).apply(options).into(view);
    }
}
