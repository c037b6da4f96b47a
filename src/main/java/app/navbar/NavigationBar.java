/*
 * Wires a five-tab bottom bar inside an already inflated view. The constructor finds each button
 * and label, marks the tabs whose flags are true as selected, and attaches click handlers that
 * either finish the current activity (home) or start the matching screen. Only homeSelected
 * changes how the other tabs navigate.
 */
package app.navbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.vallelor.showbook.Activity.News;
import com.vallelor.showbook.Activity.NowShowing;
import com.vallelor.showbook.Activity.Theater;
import com.vallelor.showbook.Activity.UserTab;
import com.showbook.showbook.R;

public class NavigationBar {

    /**
     * The context must be an Activity, because the click handlers cast it to call finish. Every
     * flag must be non-null, since the if checks unbox them and a null Boolean throws. V must
     * contain all ten ids looked up below.
     */
    public NavigationBar(final Context context, final View V, final Boolean homeSelected, Boolean movieSelected, Boolean theSelected, Boolean newsSelected, Boolean profileSelected) {

        final ImageButton home = (ImageButton) V.findViewById(R.id.IBhome);
        final ImageButton movie = (ImageButton) V.findViewById(R.id.IBmovie);
        final ImageButton the = (ImageButton) V.findViewById(R.id.IBtheater);
        final ImageButton news = (ImageButton) V.findViewById(R.id.IBnews);
        final ImageButton profile = (ImageButton) V.findViewById(R.id.IBuser);

        TextView TVhome = (TextView) V.findViewById(R.id.TVhome);
        TextView TVmovie = (TextView) V.findViewById(R.id.TVmovie);
        TextView TVtheater = (TextView) V.findViewById(R.id.TVtheater);
        TextView TVnews = (TextView) V.findViewById(R.id.TVnews);
        TextView TVuser = (TextView) V.findViewById(R.id.TVuser);

        // One animation instance is shared by all five buttons.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottom_btn);

        // A selected tab gets its _on icon and white text (0xffffffff is opaque white in ARGB),
        // and is disabled so tapping the current tab does nothing.
        if (homeSelected) {
            home.setImageResource(R.drawable.bhome_on);
            TVhome.setTextColor(0xffffffff);
            home.setEnabled(false);
        }

        if (movieSelected) {
            movie.setImageResource(R.drawable.bmovie_on);
            TVmovie.setTextColor(0xffffffff);
            movie.setEnabled(false);
        }

        if (theSelected) {
            the.setImageResource(R.drawable.bthe_on);
            TVtheater.setTextColor(0xffffffff);
            the.setEnabled(false);
        }

        if (newsSelected) {
            news.setImageResource(R.drawable.bnews_on);
            TVnews.setTextColor(0xffffffff);
            news.setEnabled(false);
        }

        if (profileSelected) {
            profile.setImageResource(R.drawable.bprofile_on);
            TVuser.setTextColor(0xffffffff);
            profile.setEnabled(false);
        }

        // Home never starts an activity: it finishes the current one, so the screen shown next is
        // whatever sits below it on the back stack.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((Activity) context).finish();
                home.startAnimation(animation);
            }
        });

        movie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From the home screen the new screen is stacked on top and home stays. From any
                // other screen the current one is finished after starting the next. Example: Home,
                // then Movies, then News finishes Movies, so Back from News returns straight to
                // Home.
                if(homeSelected) {

                    context.startActivity(new Intent(context, NowShowing.class));

                } else {

                    context.startActivity(new Intent(context, NowShowing.class));
                    ((Activity) context).finish();
                }

                movie.startAnimation(animation);
            }
        });

        // Same pattern as the movie tab, going to Theater.
        the.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(homeSelected) {

                    context.startActivity(new Intent(context, Theater.class));

                } else {

                    context.startActivity(new Intent(context, Theater.class));
                    ((Activity) context).finish();
                }

                the.startAnimation(animation);
            }
        });

        // Same pattern, going to News.
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(homeSelected) {

                    context.startActivity(new Intent(context, News.class));

                } else {

                    context.startActivity(new Intent(context, News.class));
                    ((Activity) context).finish();
                }

                news.startAnimation(animation);
            }
        });

        // Same pattern, going to UserTab.
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(homeSelected) {

                    context.startActivity(new Intent(context, UserTab.class));

                } else {

                    context.startActivity(new Intent(context, UserTab.class));
                    ((Activity) context).finish();
                }

                profile.startAnimation(animation);
            }
        });
    }
}
