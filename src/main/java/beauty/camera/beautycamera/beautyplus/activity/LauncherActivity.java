/*
 * Full-screen activity that first copies cached ad settings from SharedPreferences into the static
 * settings that other screens read, then branches on connectivity. Offline, it waits two seconds
 * and replaces itself with Act_Option. Online, it resolves the default FirebaseApp's Realtime
 * Database by hand, creating its Repo if needed, and registers LauncherCallback as a value
 * listener on the "user" child of the root. The registration is recorded with the
 * ZombieEventManager under its lock, then handed to the repo's run loop to be added.
 */
package beauty.camera.beautycamera.beautyplus.activity;

import com.google.firebase.database.AddEventRegistrationTask;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.Query;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import beauty.camera.beautycamera.beautyplus.R;

import app.ads.callbacks.LauncherCallback;

import com.beltavex.name.accessories.accessories.Act_Option;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.AdConfig;

import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;

import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QuerySpec;

public class LauncherActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public DatabaseReference reference;
    /**
     * Shared static read by ExitActivity. It starts as an empty AdConfig and is replaced, not
     * mutated, each time getAdsData runs.
     */
    public static AdConfig settings = new AdConfig();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher);
        // Runs before the network check, so settings is refreshed on both paths.
        getAdsData();
        NetworkInfo networkInfo = ((ConnectivityManager) this.getSystemService(Context
                .CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            // The no-argument Handler uses the calling thread's looper, here the main thread.
            // finish() removes this activity, so Back does not return to it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(LauncherActivity.this, Act_Option.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        } else {
            FirebaseApp app = FirebaseApp.getInstance();
            app.checkNotDeleted();
            String databaseUrl = app.options.databaseUrl;
            if (databaseUrl == null) {
                app.checkNotDeleted();
                if (app.options.projectId == null) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't " +
                            "determine Firebase " +
                            "Database URL. Be sure to include a Project ID in your configuration" +
                            ".");
                }
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                app.checkNotDeleted();
                sb.append(app.options.projectId);
                sb.append("-default-rtdb.firebaseio.com");
                databaseUrl = sb.toString();
            }

            FirebaseDatabase mFirebase;
            // The class lock serialises the lookup, so concurrent callers resolve the database
            // instance for the same host one at a time.
            synchronized (FirebaseDatabase.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify " +
                            "DatabaseURL within " +
                            "FirebaseApp or from your getInstance() call.");
                }
                app.checkNotDeleted();
                FirebaseDatabaseComponent component =
                        app.components.get(FirebaseDatabaseComponent.class);
                // Throws NullPointerException with this message if the app has no database
                // component registered.
                Preconditions.checkNotNull(component, "Firebase " +
                        "Database " +
                        "component is not present.");
                ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                // The URL must name the database root; any path part after the host is rejected
                // with DatabaseException.
                if (parsedUrl.path.isEmpty()) {
                    mFirebase = component.get(parsedUrl.host);
                } else {
                    throw new DatabaseException("Specified Database URL '" + databaseUrl + "' is invalid. It should" +
                            " point to the " +
                            "root of a Firebase Database but it includes a path: " + parsedUrl.path.toString());
                }
            }
            // The Repo is created lazily, once per database instance, under that instance's lock;
            // later callers reuse mFirebase.repo.
            synchronized (mFirebase) {
                if (mFirebase.repo == null) {
                    Objects.requireNonNull(mFirebase.host);
                    mFirebase.repo = RepoManager.createRepo(mFirebase.app, mFirebase.host, mFirebase);
                }
            }
            // A reference at the empty path, which is the database root.
            reference = new DatabaseReference(mFirebase.repo, Path.EMPTY_PATH);

            // The analytics instance is fetched here but not kept.
            FirebaseAnalytics.getInstance(LauncherActivity.this);

            Query query = reference;
            Objects.requireNonNull(query);
            // reference is at the root, so the root form of path validation is applied to "user".
            if (query.path.isEmpty()) {
                Validation.validateRootPathString("user");
            } else {
                Validation.validatePathString("user");
            }
            // Gives the path /user; repo and the params of userRef then feed the registration.
            Path path = query.path.child(new Path("user"));
            Repo repo = query.repo;
            DatabaseReference userRef = new DatabaseReference(repo, path);
            LauncherCallback callback = new LauncherCallback(LauncherActivity.this);

            // The QuerySpec pairs /user with userRef's query params, and LauncherCallback is given
            // this activity.
            ValueEventRegistration registration = new ValueEventRegistration(repo, callback,
                    new QuerySpec(path, userRef.params));

            ZombieEventManager zombieManager = ZombieEventManager.defaultInstance;
            // Both map updates happen under this lock. For a non-default spec the same registration
            // object is added under two keys.
            synchronized (zombieManager.globalEventRegistrations) {
                // Registrations are looked up by equality; the first registration for a key
                // creates its list.
                List<EventRegistration> views =
                        zombieManager.globalEventRegistrations.get(registration);
                if (views == null) {
                    views = new ArrayList<EventRegistration>();
                    zombieManager.globalEventRegistrations.put(registration, views);
                }
                views.add(registration);
                if (!registration.spec.isDefault()) {
                    // Also register under the registration built from the default spec at its path.
                    QuerySpec defaultSpec = QuerySpec.defaultQueryAtPath(registration.spec.path);
                    ValueEventRegistration complete = new ValueEventRegistration(registration.repo,
                            registration.eventListener, defaultSpec);
                    List<EventRegistration> completeViews =
                            zombieManager.globalEventRegistrations.get(complete);
                    if (completeViews == null) {
                        completeViews = new ArrayList<EventRegistration>();
                        zombieManager.globalEventRegistrations.put(complete, completeViews);
                    }
                    completeViews.add(registration);
                }
                // These fields are set while the lock is still held. The hardAsserts require a
                // fresh registration that is not zombied and has no zombieListener yet.
                registration.isUserInitiated = true;
                Utilities.hardAssert(!registration.isZombied(), "");
                Utilities.hardAssert(registration.zombieListener == null, "");
                registration.zombieListener = zombieManager;
            }

            // Adding the registration is queued on the repo's run-loop executor rather than run on
            // the UI thread.
            AddEventRegistrationTask task = new AddEventRegistrationTask(userRef, registration);
            repo.database.runLoop.executor.execute(task);

        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Reads the private "admodel" preferences into a new AdConfig and assigns it to settings only
     * at the end. Missing flags read as false and missing texts as an empty string, and keys match
     * exactly, case included, e.g. "FullAdsSTATUS" and "playGame".
     */
    private void getAdsData() {
        AdConfig config = new AdConfig();
        SharedPreferences prefs = getSharedPreferences("admodel", MODE_PRIVATE);
        config.setFullAdsSTATUS(prefs.getBoolean("FullAdsSTATUS", false));
        config.setIntrestialSTATUS(prefs.getBoolean("IntrestialSTATUS", false));
        config.setBannerSTATUS(prefs.getBoolean("BannerSTATUS", false));
        config.setIronSourceKey(prefs.getString("IronSourceKey", ""));
        config.setPlayGame(prefs.getString("playGame", ""));
        config.setPlayQuiz(prefs.getString("playQuiz", ""));
        config.setAdAppId(prefs.getString("adAppId", ""));
        config.setAdInter(prefs.getString("adInter", ""));
        config.setAdBanner(prefs.getString("adBanner", ""));
        config.setAdNative(prefs.getString("adNative", ""));
        config.setFbInter(prefs.getString("fbInter", ""));
        config.setFbBanner(prefs.getString("fbBanner", ""));
        config.setFbNative(prefs.getString("fbNative", ""));
        config.setPrivacy(prefs.getString("privacy", ""));
        config.setMoreApp(prefs.getString("moreApp", ""));
        config.setQureka(prefs.getString("qureka", ""));
        settings = config;
    }


}
