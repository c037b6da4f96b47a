package a.f.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import a.b.a.b;
import a.b.a.g_2;

/**
 * Stand-in: an icon dialog built on material-dialogs, under its obfuscated name a.f.a.a.c; hands
 * on to appcompat's AlertDialog (see g_2). A pressed button runs its callback, then the dialog
 * closes.
 */
public class c_2 extends g_2 {

    public c_2(a_2 builder) {
        super(builder.a_5);
        setTitle(builder.p);
        setMessage(builder.q);
        setIcon(builder.l);
        setCancelable(builder.g);
        button(BUTTON_POSITIVE, builder.x, builder.A, b.POSITIVE);
        button(BUTTON_NEGATIVE, builder.y, builder.B, b.NEGATIVE);
    }

    public void button(int which, CharSequence text, final g_2.k callback, final b kind) {
        if (text == null) {
            return;
        }
        setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                if (callback != null) {
                    callback.a(c_2.this, kind);
                }
            }
        });
    }

    public static class a_2 {
        public Context a_5;
        /** Title, content. */
        public CharSequence p, q;
        public Drawable l;
        /** Positive and negative button texts. */
        public CharSequence x, y;
        public boolean g;
        /** Positive and negative button callbacks. */
        public g_2.k A, B;

        public a_2(Context context) {
            this.a_5 = context;
        }
    }
}
