/*
 * Robolectric tests drive StartActivity through the club list, a club's details and star, the
 * package filters' club and category checklists, and the Room tables filled at login. The helpers
 * chain together: guestLocations or memberLocations reach the list, shownList waits for its three
 * rows, and openClub taps a title and waits for the details of that club. Every tap goes through
 * click or tapMenu, which idle the main looper so the next assertion sees a settled screen. Star
 * tests read Room through now and compare it with the ids the server returns through serverIds.
 * Tests run in name order on a tall screen qualifier so every row is laid out.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.data.login.AuthData;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentHomeUnauthorizedBinding;
import com.selrovio.mobileapp.db.AppDatabase;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.LocationPhotoActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesListFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationsListFragment;
import com.selrovio.mobileapp.ui.fragments.locations.PackageLocationListFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramsSearchFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageCategoryListFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListFiltersFragment;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Club locations, a club's details and favourite star, the package filter's club
 * checklist, and the reference data the app keeps in Room.
 */
@Config(qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LocationJobsTest extends AppTest {

    /** The guest opens the clubs from the bottom bar. */
    static LocationsListFragment guestLocations(StartActivity app) {
        // The bar is switched only after launch has settled on the guest home, so the Locations
        // selection is made from that screen.
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        // setSelectedItemId fires the bar's selection listener, as a user tap on the item would.
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.LOCATIONS.getId());
        return shownList(app);
    }

    /** The member opens the clubs from the account tab's menu. */
    static LocationsListFragment memberLocations(StartActivity app) {
        // The cast assumes the member home is current; from any other screen it throws
        // ClassCastException.
        UserFragment home = (UserFragment) currentScreen(app);
        // Page 1 of the pager holds the account tab, and its fragment appears later, so the helper
        // waits for both the fragment and its Club Locations entry.
        home.binding.viewPagerFragments.setCurrentItem(1);
        waitFor("the account menu", () -> accountTab(home) != null
                && firstText(accountTab(home).getView(), "Club Locations") != null);
        click(firstText(accountTab(home).getView(), "Club Locations"));
        return shownList(app);
    }

    /**
     * Returns null until the pager has attached an account fragment, which keeps the wait in
     * memberLocations false until then.
     */
    private static Fragment accountTab(UserFragment home) {
        return home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAccountFragment).findFirst().orElse(null);
    }

    /**
     * The list counts as ready only when it is current and its list view holds exactly three
     * children, one per club; with any other club count this condition is never met.
     */
    private static LocationsListFragment shownList(StartActivity app) {
        waitFor("the club list", () -> currentScreen(app) instanceof LocationsListFragment
                && ((LocationsListFragment) currentScreen(app)).binding.scrLocationsList.getChildCount() == 3);
        return (LocationsListFragment) currentScreen(app);
    }

    /** Taps a club in the list and waits for its details. */
    static LocationDetailsFragment openClub(StartActivity app, String title) {
        click(firstText(currentScreen(app).getView(), title));
        // Matching the activity title against the tapped title rules out details still showing for
        // a club opened earlier.
        waitFor("the details of " + title, () -> currentScreen(app) instanceof LocationDetailsFragment
                && title.equals(app.getTitle().toString()));
        return (LocationDetailsFragment) currentScreen(app);
    }

    /** Taps a view as a finger would: the nearest clickable ancestor or the adapter row it lies in. */
    static void click(View view) {
        assertNotNull("nothing to tap", view);
        // Climbs from the view through each parent that is a View and stops at the root, where
        // getParent is no longer a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // The adapter check comes first because list rows are tapped through performItemClick,
            // which reaches the list's item listener, and a row has no click listener of its own.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                // Position and id are the ones the list itself reports for that row, so the item
                // listener gets what a real tap would give it.
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        // Idling runs posted fragment transactions and callbacks before the caller asserts. When
        // no ancestor matches, nothing is tapped, but the looper is still idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a toolbar menu item of the current screen. */
    static void tapMenu(StartActivity app, int itemId) {
        // The menu is rebuilt and the looper idled so the toolbar holds the current screen's
        // items, such as the star, before one is invoked.
        app.invalidateOptionsMenu();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // performIdentifierAction returns false when the menu has no item with that id, so the
        // assertion fails instead of silently tapping nothing.
        assertTrue(app.getToolbarBinding().toolbar.getMenu().performIdentifierAction(itemId, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The value a Room query gives now. */
    static <T> T now(LiveData<T> data) {
        // Each emission is collected; the value returned is the latest one seen once at least one
        // has arrived.
        List<T> got = new ArrayList<>();
        data.observeForever(got::add);
        waitFor("a database read", () -> !got.isEmpty());
        return got.get(got.size() - 1);
    }

    /** The ids (of field) the server lists for a GET of path with the app's token. */
    static List<Integer> serverIds(String path, String field) throws Exception {
        // The token is joined with "&", so path must already carry a "?" query. For example,
        // "api/favorites/locations?profileId=1001" becomes that path followed by "&access_token="
        // and the token.
        URL url = new URL(server.getBaseUrl() + path + "&access_token=" + AppAdapter.prefs().getToken());
        List<Integer> ids = new ArrayList<>();
        // The raw body is scanned with a regex rather than parsed, so every "field":digits pair in
        // it counts, in the order it appears. A body listing {"locationId":1} and then
        // {"locationId":3} gives [1, 3].
        Matcher m = Pattern.compile("\"" + field + "\":(\\d+)").matcher(new String(url.openStream().readAllBytes()));
        while (m.find()) {
            ids.add(Integer.parseInt(m.group(1)));
        }
        return ids;
    }

    static List<Integer> favoriteClubsOnServer() throws Exception {
        // Profile 1001 is the id these tests pair with the member's token in AuthData.
        return serverIds("api/favorites/locations?profileId=1001", "locationId");
    }

    static List<Integer> favoriteClubsInRoom() {
        List<Integer> ids = new ArrayList<>(now(AppAdapter.database().favoriteLocationDao().getFavoriteLocationsIds(1001)));
        // A null comparator sorts by natural order, so the comparison with List.of(1, 3) does not
        // depend on the order the query returns.
        ids.sort(null);
        return ids;
    }

    @Test
    public void guestBrowsesClubsByTitleWithCapacityLinks() {
        StartActivity app = launchApp();
        LocationsListFragment screen = guestLocations(app);
        assertEquals("Locations", toolbarTitle(app));
        // Favourites are a member's: a guest's toolbar has no entry for them.
        assertNull(app.getToolbarBinding().toolbar.getMenu().findItem(R.id.menuFavorites));
        // Each club contributes four texts (title, street, city line, capacity link), and the
        // clubs come in title order.
        List<String> texts = visibleTexts(screen.binding.scrLocationsList);
        assertEquals(List.of("Downtown Club", "120 Harbor Street", "Springfield, IL 62701", "View club capacity",
                "Lakeside Club", "45 Shore Drive", "Springfield, IL 62704", "View club capacity",
                "North Studio", "9 Maple Avenue", "Springfield, IL 62702", "View club capacity"), texts);
        // Turning the device keeps the guest's bar, its Locations item checked.
        StartActivity turned = turn(app);
        // The wait is on the recreated activity returned by turn, not on the old one.
        waitFor("the clubs again", () -> currentScreen(turned) instanceof LocationsListFragment);
        Menu bar = turned.getBinding().bottomNavigation.getMenu();
        // One assertion covers both the checked Locations item and the visible Login item on the
        // recreated bar.
        assertTrue(bar.findItem(MenuItem.LOCATIONS.getId()).isChecked() && bar.findItem(MenuItem.LOGIN.getId()).isVisible());
    }

    @Test
    public void clubDetailsShowContactsHoursLinksAndPhotos() {
        StartActivity app = launchApp();
        guestLocations(app);
        LocationDetailsFragment details = openClub(app, "Lakeside Club");
        List<String> contacts = visibleTexts(details.binding.scrLocationDetailsContacts);
        assertEquals(List.of("45 Shore Drive, Springfield, IL 62704", "2175550150", "lakeside@club.example"), contacts);
        assertEquals(List.of("Monday - Friday", "6:00 AM - 9:00 PM", "Saturday - Sunday", "8:00 AM - 6:00 PM"),
                visibleTexts(details.binding.scrLocationDetailsWorkhours));
        // Each row's time has the width to show beside its days, and both rows fit in the list.
        ListView hours = details.binding.scrLocationDetailsWorkhours;
        // The hours list has two rows, weekdays and weekends.
        for (int i = 0; i < 2; i++) {
            TextView time = (TextView) ((ViewGroup) hours.getChildAt(i)).getChildAt(1);
            // The width a row needs is the text's measured width plus the view's total left and
            // right padding; anything narrower would clip or wrap the time.
            float needed = time.getPaint().measureText(time.getText().toString()) + time.getTotalPaddingLeft() + time.getTotalPaddingRight();
            assertTrue(time.getText() + " in " + time.getWidth(), time.getWidth() >= needed && hours.getChildAt(i).getBottom() <= hours.getHeight());
        }
        // A guest gets no booking link; Try Us is only for guests.
        assertEquals(List.of("Programs", "Group Exercise", "Packages", "Try Us"), visibleTexts(details.binding.scrLocationDetailsLinks));

        // The shadow records the started intent rather than launching it, so the photo activity is
        // built by hand from that intent below.
        click(details.binding.scrLocationDetailsSlider.getChildAt(0));
        Intent photos = shadowOf(app).getNextStartedActivity();
        assertEquals(LocationPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(List.of(server.getBaseUrl() + "static/lakeside-1.jpg"), photos.getStringArrayListExtra("EXTRA_URLS"));
        // The content root's first child is the pager, and one photo URL means exactly one page.
        View pager = ((ViewGroup) Robolectric.buildActivity(LocationPhotoActivity.class, photos).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ViewPager) pager).getAdapter().getCount());

        // Group Ex opens the class list for this club alone, with the filter of an earlier search reset.
        ClassesViewModel classes = ViewModelProviders.of(app).get(ClassesViewModel.class);
        // An instructor is set beforehand so the later null check proves that Group Exercise
        // cleared it.
        classes.updateInstructor(11);
        click(firstText(details.binding.scrLocationDetailsLinks, "Group Exercise"));
        waitFor("the class list", () -> currentScreen(app) instanceof ClassesListFragment);
        List<Location> chosen = classes.getChosenLocations().getValue();
        assertEquals(1, chosen.size());
        assertEquals("Lakeside Club", chosen.get(0).getTitle());
        assertEquals(null, classes.getInstructor().getValue());
    }

    @Test
    public void memberJumpsFromClubDetailsAndTheBarFollows() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        memberLocations(app);
        LocationDetailsFragment details = openClub(app, "Lakeside Club");
        click(firstText(details.binding.scrLocationDetailsLinks, "Group Exercise"));
        waitFor("the class list", () -> currentScreen(app) instanceof ClassesListFragment);
        BottomNavigationView bar = app.getBinding().bottomNavigation;
        assertEquals(MenuItem.CLASSES.getId(), bar.getSelectedItemId());
        // Tapping the item's view on the bar, not setting its id, checks that the bar moves its
        // selection from Classes back to Home.
        click(bar.findViewById(MenuItem.HOME.getId()));
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        assertEquals(MenuItem.HOME.getId(), bar.getSelectedItemId());

        // The first Programs visit after login, from club details, searches that club.
        memberLocations(app);
        click(firstText(openClub(app, "Lakeside Club").binding.scrLocationDetailsLinks, "Programs"));
        waitFor("the programs search", () -> currentScreen(app) instanceof ProgramsSearchFragment);
        waitFor("Lakeside Club", () -> visibleTexts(currentScreen(app).getView()).contains("Lakeside Club"));
        assertEquals(MenuItem.PROGRAMS.getId(), bar.getSelectedItemId());
    }

    @Test
    public void memberStarsAndUnstarsAClub() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        LocationsListFragment list = memberLocations(app);
        // Before the star, the list starts with Downtown Club.
        assertEquals("Downtown Club", visibleTexts(list.binding.scrLocationsList.getChildAt(0)).get(0));
        LocationDetailsFragment details = openClub(app, "North Studio");
        // A member books instead of trying the club.
        assertEquals(List.of("Programs", "Group Exercise", "Book a Reservation", "Packages"), visibleTexts(details.binding.scrLocationDetailsLinks));

        tapMenu(app, R.id.locationMenuStar);
        // Club 1 is already a favourite; starring North Studio adds its id 3. Room is polled
        // because the save finishes asynchronously.
        waitFor("the star to be saved", () -> favoriteClubsInRoom().equals(List.of(1, 3)));
        assertEquals(List.of(1, 3), favoriteClubsOnServer());
        // Back on the list, favourites come first, each by title.
        app.onBackPressed();
        LocationsListFragment sorted = shownList(app);
        // Index 1 is the second row. Once North Studio is starred it joins the favourites at the
        // top, ordered by title.
        waitFor("the new order", () -> "North Studio".equals(visibleTexts(sorted.binding.scrLocationsList.getChildAt(1)).get(0)));

        openClub(app, "North Studio");
        tapMenu(app, R.id.locationMenuStar);
        waitFor("the star to be removed", () -> favoriteClubsInRoom().equals(List.of(1)));
        assertEquals(List.of(1), favoriteClubsOnServer());
    }

    @Test
    public void refusedStarShowsTheServerMessageAndIsUndone() throws Exception {
        StartActivity app = launchApp();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        String guestToken = AppAdapter.prefs().getToken();
        FragmentHomeUnauthorizedBinding home = ((HomeUnauthorizedFragment) currentScreen(app)).binding;
        home.textFieldLogin.setText("anna");
        home.textFieldPassword.setText("Sunrise#2024");
        home.buttonLogin.performClick();
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        String memberToken = AppAdapter.prefs().getToken();
        memberLocations(app);
        openClub(app, "North Studio");

        // The server takes the session for a guest's and refuses the change.
        AppAdapter.prefs().setAuthData(new AuthData(guestToken, 1001));
        tapMenu(app, R.id.locationMenuStar);
        waitFor("the refusal", () -> "Please sign in as a member to use this.".equals(ShadowToast.getTextOfLatestToast()));
        // The member token is put back before the server is read, and the server still lists only
        // club 1.
        AppAdapter.prefs().setAuthData(new AuthData(memberToken, 1001));
        assertEquals(List.of(1), favoriteClubsOnServer());

        // The next tap sends the list as it was plus this club, and the one after takes it off.
        tapMenu(app, R.id.locationMenuStar);
        waitFor("the star to be saved", () -> favoriteClubsInRoom().equals(List.of(1, 3)));
        assertEquals(List.of(1, 3), favoriteClubsOnServer());
        tapMenu(app, R.id.locationMenuStar);
        waitFor("the star to be removed", () -> favoriteClubsInRoom().equals(List.of(1)));
        assertEquals(List.of(1), favoriteClubsOnServer());
    }

    @Test
    public void packageFilterTakesThePickedClubs() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.PACKAGES.getId());
        waitFor("the packages for sale", () -> visibleTexts(app.getWindow().getDecorView()).contains("10 Group Classes"));
        tapMenu(app, R.id.menuFilter);
        // The filters start on the member's home club.
        waitFor("the filters", () -> currentScreen(app) instanceof PackageListFiltersFragment
                && "Downtown Club".equals(((PackageListFiltersFragment) currentScreen(app)).binding.tvLocation.getText().toString()));
        PackageListFiltersFragment filters = (PackageListFiltersFragment) currentScreen(app);
        click(filters.binding.filterLocation);
        waitFor("the club checklist", () -> currentScreen(app) instanceof PackageLocationListFragment
                && ((PackageLocationListFragment) currentScreen(app)).binding.srcPackageLocationsList.getChildCount() == 3);
        // Checked on the club checklist before any box is read.
        PackageJobsTest.assertCovers(currentScreen(app));
        RecyclerView list = ((PackageLocationListFragment) currentScreen(app)).binding.srcPackageLocationsList;
        List<String> checked = new ArrayList<>();
        // Collects the titles of rows whose box is ticked; at first only the member's home club is
        // ticked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CheckBox) list.getChildAt(i).findViewById(R.id.cb_location)).isChecked()) {
                checked.add(visibleTexts(list.getChildAt(i)).get(0));
            }
        }
        assertEquals(List.of("Downtown Club"), checked);
        // Unticks Downtown Club and ticks North Studio.
        click(firstText(list, "Downtown Club"));
        click(firstText(list, "North Studio"));

        // Back hands the pick to the filters, which count the packages sold at North Studio.
        app.onBackPressed();
        // Comparing with the same filters instance shows that back returned to the existing
        // fragment, not a new one.
        waitFor("the count for North Studio", () -> currentScreen(app) == filters
                && firstText(filters.getView(), "Show results(1)") != null);
        assertEquals("North Studio", filters.binding.tvLocation.getText().toString());

        // Unticking every club means all clubs again.
        click(filters.binding.filterLocation);
        waitFor("the club checklist", () -> currentScreen(app) instanceof PackageLocationListFragment
                && ((PackageLocationListFragment) currentScreen(app)).binding.srcPackageLocationsList.getChildCount() == 3);
        // North Studio is the only ticked club, so this tap leaves none ticked, which the filters
        // show as All.
        click(firstText(((PackageLocationListFragment) currentScreen(app)).binding.srcPackageLocationsList, "North Studio"));
        app.onBackPressed();
        waitFor("the count for all clubs", () -> currentScreen(app) == filters
                && firstText(filters.getView(), "Show results(3)") != null);
        assertEquals("All", filters.binding.tvLocation.getText().toString());

        // Then a category, at all clubs: the packages of Programs; unticking it means all categories.
        pickCategory(app, filters);
        waitFor("the count for Programs", () -> currentScreen(app) == filters
                && firstText(filters.getView(), "Show results(2)") != null);
        assertEquals("Programs", filters.binding.tvCategory.getText().toString());
        pickCategory(app, filters);
        waitFor("the count for all categories", () -> currentScreen(app) == filters
                && firstText(filters.getView(), "Show results(3)") != null);
        assertEquals("All", filters.binding.tvCategory.getText().toString());
    }

    /** Opens the filters' category checklist, taps Programs and goes back. */
    private static void pickCategory(StartActivity app, PackageListFiltersFragment filters) {
        // The category row is tapped only once it is enabled.
        waitFor("the category row", () -> filters.binding.filterCategory.isEnabled());
        click(filters.binding.filterCategory);
        waitFor("the category checklist", () -> currentScreen(app) instanceof PackageCategoryListFragment
                && ((PackageCategoryListFragment) currentScreen(app)).binding.srcPackageCategoriesList.getChildCount() == 3);
        // Taps the Programs text view itself; the second call of this helper toggles the same row
        // off.
        firstText(((PackageCategoryListFragment) currentScreen(app)).binding.srcPackageCategoriesList, "Programs").performClick();
        app.onBackPressed();
    }

    @Test
    public void loginKeepsTheClubReferenceDataInRoom() {
        launchAndLogin("anna", "Sunrise#2024");
        AppDatabase db = AppAdapter.database();
        // With three clubs stored, the single-location flag is expected to be off.
        assertEquals(3, db.locationDao().getAllSync().size());
        assertFalse(AppAdapter.prefs().isSingleLocation());
        assertEquals(5, db.categoryDao().getAllSync().size());
        // Calendars come back as LiveData, so they are read through now.
        assertEquals(3, now(db.categoryDao().getAllCalendars()).size());
        assertEquals(List.of(1), favoriteClubsInRoom());
        assertEquals(List.of(102), now(db.favoriteClassDao().getFavoriteClassesIds(1001)));
        // Six classes are expected in Room after login.
        assertEquals(6, db.classesDao().getClasses().size());
        assertNotNull(db.reservationsDao().getReservationFilterSync());
    }
}
