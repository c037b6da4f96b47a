/*
 * Runs the account sign-in and server registration flow, or lets the user skip it. Both sign-in
 * buttons call startSignIn, which starts the sign-in intent for result under requestCode.
 * onActivityResult accepts only that code, reads the account from the returned data and on success
 * calls registerUser. registerUser posts the account's name, email, profile id and photo plus the
 * stored city to the registration endpoint, stores the returned u_id, email, name and image in
 * AppSettings and opens Dashboard. Skipping stores the id "11" and opens Dashboard directly.
 */
package com.vallelor.showbook.Activity;

import a.g.a.a.a.a.d.b;
import a.g.a.a.c.l.AppSettings;
import a.g.a.a.i.g_2;
import c.a.a.a.a_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.showbook.showbook.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupPage extends AppCompatActivity {
    public SignInButton signInButton;
    public Button signinButton,skipButton;

    public b signInClient;
    /**
     * Both startSignIn and onActivityResult read this value, so a result is matched to the request
     * that started it.
     */
    public int requestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_page);
        this.getSupportActionBar().hide();
        signInButton=findViewById(R.id.sign_in_button);
        signinButton = findViewById(R.id.BTsignin);
        skipButton = findViewById(R.id.BTskip);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.p);
        builder.b();
        GoogleSignInOptions gso = builder.build();
        signInClient = a_2.a(this, gso);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSignIn(SignupPage.this);
            }
        });
        signinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startSignIn(SignupPage.this);

            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value "11" is stored as the id without any server call.
                AppSettings.put(SignupPage.this,"id","11");
                startActivity(new Intent(SignupPage.this,Dashboard.class));
                finish();
            }
        });


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode; results for any other code
        // reach only super.
        if (requestCode == this.requestCode) {
            g_2<GoogleSignInAccount> task = a_2.a(data);
            try {
                GoogleSignInAccount account = task.a(a.g.a.a.c.k.b.class);
                Toast.makeText(this, "Register " +" Success" , Toast.LENGTH_SHORT).show();
                registerUser();
            } catch (a.g.a.a.c.k.b e) {
                Log.e("Google Sign In Error", "signInResult:failed code=" + e.a());

                Toast.makeText(this,"Failed"+e, Toast.LENGTH_LONG).show();

            }

        }
    }

    public static void startSignIn(SignupPage signupPage) {
        // One is subtracted from client.c() before it indexes the lookup table, and the looked-up
        // value picks the case below.
        b client = signupPage.signInClient;
        Context context = client.a_5;
        Intent intent;
        // Builds the sign-in intent that fits the client's sign-in mode
        switch (a.g.a.a.a.a.d.i_2.a_5[client.c() - 1]) {
            case 1: {
                GoogleSignInOptions options = client.c;
                a.g.a.a.a.a.d.d.i_2.a_5.a("getFallbackSignInIntent()");
                intent = a.g.a.a.a.a.d.d.i_2.a(context, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            // Only this case leaves the intent's action as built; case 1 and the default both
            // override it.
            case 2:
                intent = a.g.a.a.a.a.d.d.i_2.a(context, client.c);
                break;
            default: {
                GoogleSignInOptions options = client.c;
                a.g.a.a.a.a.d.d.i_2.a_5.a("getNoImplementationSignInIntent()");
                intent = a.g.a.a.a.a.d.d.i_2.a(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // The intent is started for result so that the outcome comes back to onActivityResult.
        signupPage.startActivityForResult(intent, signupPage.requestCode);
    }
    public final void registerUser() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.p);
        builder.b();
        GoogleSignInOptions gso = builder.build();
        signInClient = a_2.a(this, gso);
        // Without an account nothing is sent and no message is shown.
        GoogleSignInAccount acct = a_2.b(this);
        if (acct != null) {
            final String name = acct.f;
            final String email = acct.e;
            final String profileId = acct.c;
            Uri personPhoto =acct.g;
            Log.e("up","up");
            RequestQueue queue = Volley.newRequestQueue(this);
           // The listeners and getParams run later, which is why the values they use are final
           // locals captured here.
           Request<String> postRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/API/admin/mobile_api/registration.php",
                    new Response.Listener()
                    {
                        @Override
                        public void onResponse(Object response) {
                            String str=(String)response;
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(str);

                                // All four keys are read before anything is stored, so a reply
                                // missing any of them stores nothing and shows "Register Failed".
                                final String Email = jsonObject.getString("Email");
                                String Name = jsonObject.getString("Name");
                                String ProfileImage =jsonObject.getString("ProfileImage");
                                String u_id = jsonObject.getString("u_id");

                                AppSettings.put(SignupPage.this,"id",u_id);
                                AppSettings.put(SignupPage.this,"email",Email);
                                AppSettings.put(SignupPage.this,"name",Name);
                                AppSettings.put(SignupPage.this,"image",ProfileImage);
                                startActivity(new Intent(SignupPage.this, Dashboard.class));
                                finish();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(SignupPage.this, "Register Failed", Toast.LENGTH_LONG).show();
                            }

                            // Logged after both the success path and the parse-failure path.
                            Log.e("User",str);
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            Log.e("error","err-"+error);
                            Toast.makeText(SignupPage.this, "Register Failed", Toast.LENGTH_LONG).show();
                        }
                    }
            )
            {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String>  params = new HashMap<String, String>();
                    params.put("name", name);
                    params.put("email", email);
                    params.put("profileid", profileId);
                    params.put("city", AppSettings.get(SignupPage.this,"city_name"));
                    // String.valueOf turns a null photo into the text "null" rather than leaving
                    // the parameter out.
                    params.put("image",String.valueOf(personPhoto));


                    return params;
                }
            };
           // The timeout is 30000 ms with one retry; with multiplier 1.0, Volley grows the timeout
           // by its own size, so the retry waits up to 60000 ms.
           postRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
            queue.add(postRequest);


        }
    }
    @Override
    public void onStart() {
        // Runs before super.onStart and only shows a toast when a_2.b returns an account; it does
        // not skip this screen.
        if(a_2.b(this)!=null){

            Toast.makeText(this, "Check" +" Success" , Toast.LENGTH_SHORT).show();

        }
        super.onStart();
    }
}
