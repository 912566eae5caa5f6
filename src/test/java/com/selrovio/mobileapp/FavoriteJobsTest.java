/*
 * Exercises one signed-in member's favourites while a second profile is chosen: the clubs and
 * classes tabs, adding a club through the select screen, deleting clubs and a class with the row's
 * delete control, and opening a favourite class's schedule. Each change is checked against both
 * the server and the local Room database. The tests share one server and run in name order:
 * clubsAndClasses… first sees one club, clubsChosen… adds Lakeside, clubsSwiped… then removes
 * both, and favoriteClass… runs last. Renaming a test can therefore break the ones after it. tab
 * pages the ViewPager and picks out the child fragment that has a view.
 */
package com.selrovio.mobileapp;

import static com.selrovio.mobileapp.LocationJobsTest.click;
import static com.selrovio.mobileapp.LocationJobsTest.favoriteClubsInRoom;
import static com.selrovio.mobileapp.LocationJobsTest.favoriteClubsOnServer;
import static com.selrovio.mobileapp.LocationJobsTest.now;
import static com.selrovio.mobileapp.LocationJobsTest.serverIds;
import static com.selrovio.mobileapp.LocationJobsTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.adapters.SearchGroupExAdapter;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesListFragment;
import com.selrovio.mobileapp.ui.fragments.favorite.FavoriteClassesListFragment;
import com.selrovio.mobileapp.ui.fragments.favorite.FavoriteClubsListFragment;
import com.selrovio.mobileapp.ui.fragments.favorite.FavoriteClubsSelectFragment;
import com.selrovio.mobileapp.ui.fragments.favorite.FavoritesListFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Anna's favourite clubs and classes. The tests run in name order on one server: choosing clubs
 * leaves Downtown and Lakeside as favourites, which the swiping test then swipes away.
 */
@Config(qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FavoriteJobsTest extends AppTest {

    /** The tests run in name order on one server: the swiping test removes the clubs that the choosing test leaves. */
    @Override
    protected boolean freshServerEachTest() {
        // Returning false keeps server data from one test to the next, which the name-ordered
        // tests depend on.
        return false;
    }

    /** The club puts favourites in the main menu: the member's toolbar, as the bottom bar is full. */
    private static FavoritesListFragment openFavorites(StartActivity app) {
        tapMenu(app, R.id.menuFavorites);
        waitFor("the favourites", () -> currentScreen(app) instanceof FavoritesListFragment);
        return (FavoritesListFragment) currentScreen(app);
    }

    /** Leo chosen on the member home: the main menu's favourites stay the signed-in Anna's. */
    private static void chooseLeo(StartActivity app) {
        ((UserFragment) currentScreen(app)).binding.spinnerUser.setSelection(1);
        // The wait passes once the stored selected profile id is 1002, the id that spinner
        // position 1 gives here.
        waitFor("Leo chosen", () -> AppAdapter.prefs().getSelectedProfileId() == 1002);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(FavoritesListFragment favorites, int position, Class<T> type) {
        // Changing the page is enough to make the ViewPager create that tab's fragment, which the
        // loop below waits for.
        favorites.binding.viewPagerFragments.setCurrentItem(position);
        // A one-element array lets the lambda hand back its result, because a captured local must
        // be effectively final.
        Fragment[] found = new Fragment[1];
        waitFor("the tab", () -> {
            for (Fragment f : favorites.getChildFragmentManager().getFragments()) {
                // A fragment whose view is not created yet is skipped. If several match, the last
                // one in the manager's list wins.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // The unchecked cast matches, since only instances of type are ever stored in found.
        return (T) found[0];
    }

    /** The first text of each row. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, not the whole adapter, so callers first wait for the
        // child count they expect.
        for (int i = 0; i < list.getChildCount(); i++) {
            // get(0) fails on a row that shows no text.
            titles.add(visibleTexts(list.getChildAt(i)).get(0));
        }
        return titles;
    }

    @Test
    public void clubsAndClassesTabsShowTheFavorites() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        // In the main menu, favourites leave the member home's own button hidden.
        assertFalse(((UserFragment) currentScreen(app)).binding.buttonFavorite.isShown());
        FavoritesListFragment favorites = openFavorites(app);
        assertEquals("Clubs", favorites.binding.tabLayout.getTabAt(0).getText().toString());
        FavoriteClubsListFragment clubs = tab(favorites, 0, FavoriteClubsListFragment.class);
        waitFor("the favourite clubs", () -> clubs.binding.recyclerViewClubsList.getChildCount() == 1);
        assertEquals(List.of("Downtown Club"), titles(clubs.binding.recyclerViewClubsList));

        FavoriteClassesListFragment classes = tab(favorites, 1, FavoriteClassesListFragment.class);
        waitFor("the favourite classes", () -> classes.binding.recyclerViewClassesList.getChildCount() == 1);
        List<String> row = visibleTexts(classes.binding.recyclerViewClassesList.getChildAt(0));
        // containsAll ignores the order of the row's texts and any extra texts in it.
        assertTrue(row.toString(), row.containsAll(List.of("Vinyasa Flow", "Mind & Body", "North Studio")));
    }

    @Test
    public void clubsChosenAsFavoritesAreSaved() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        // Another profile is chosen so the test can show that the favourites stay the signed-in
        // member's.
        chooseLeo(app);
        FavoritesListFragment favorites = openFavorites(app);
        FavoriteClubsListFragment clubs = tab(favorites, 0, FavoriteClubsListFragment.class);
        waitFor("the favourite clubs", () -> clubs.binding.recyclerViewClubsList.getChildCount() == 1);
        tapMenu(app, R.id.menuPlus);
        waitFor("the club choice", () -> currentScreen(app) instanceof FavoriteClubsSelectFragment
                && ((FavoriteClubsSelectFragment) currentScreen(app)).binding.scrLocationsList.getChildCount() == 3);
        FavoriteClubsSelectFragment select = (FavoriteClubsSelectFragment) currentScreen(app);
        // Child 1 is expected to be Lakeside Club, as the next line asserts before its icon is
        // tapped.
        View lakeside = select.binding.scrLocationsList.getChildAt(1);
        assertEquals("Lakeside Club", visibleTexts(lakeside).get(0));
        click(lakeside.findViewById(R.id.locationsListRowIcon));
        tapMenu(app, R.id.menuOkay);

        waitFor("the favourites again", () -> currentScreen(app) instanceof FavoritesListFragment);
        // After OK, both the server and Room must list club ids 1 and 2, in that order.
        assertEquals(List.of(1, 2), favoriteClubsOnServer());
        assertEquals(List.of(1, 2), favoriteClubsInRoom());
        FavoriteClubsListFragment shown = tab((FavoritesListFragment) currentScreen(app), 0, FavoriteClubsListFragment.class);
        waitFor("two favourite clubs", () -> shown.binding.recyclerViewClubsList.getChildCount() == 2);
        assertEquals(List.of("Downtown Club", "Lakeside Club"), titles(shown.binding.recyclerViewClubsList));
    }

    @Test
    public void clubsSwipedAwayAreRemovedOneByOne() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        chooseLeo(app);
        FavoriteClubsListFragment clubs = tab(openFavorites(app), 0, FavoriteClubsListFragment.class);
        RecyclerView list = clubs.binding.recyclerViewClubsList;
        waitFor("two favourite clubs", () -> list.getChildCount() == 2);

        // The first row's delete control is clicked to remove Downtown.
        click(list.getChildAt(0).findViewById(R.id.relativeLayoutDeleteContainer));
        // The wait is on Room; the server is asserted straight after it without its own wait.
        waitFor("Downtown to be removed", () -> favoriteClubsInRoom().equals(List.of(2)));
        assertEquals(List.of(2), favoriteClubsOnServer());
        waitFor("one favourite club", () -> list.getChildCount() == 1);
        assertEquals(List.of("Lakeside Club"), titles(list));

        click(list.getChildAt(0).findViewById(R.id.relativeLayoutDeleteContainer));
        waitFor("Lakeside to be removed", () -> favoriteClubsInRoom().isEmpty());
        assertEquals(List.of(), favoriteClubsOnServer());
        // After the last club goes, the tab must show its empty-state message.
        waitFor("the empty state", () -> firstText(clubs.getView(), "No favorite clubs yet.") != null);
    }

    @Test
    public void favoriteClassOpensItsScheduleOrIsRemoved() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        chooseLeo(app);
        FavoriteClassesListFragment classes = tab(openFavorites(app), 1, FavoriteClassesListFragment.class);
        waitFor("the favourite class", () -> classes.binding.recyclerViewClassesList.getChildCount() == 1);
        click(firstText(classes.binding.recyclerViewClassesList, "Vinyasa Flow"));
        waitFor("the class schedule", () -> currentScreen(app) instanceof ClassesListFragment);
        // The schedule is of this class alone, at every club.
        ClassesListFragment schedule = (ClassesListFragment) currentScreen(app);
        assertEquals("Vinyasa Flow", schedule.binding.textViewQuery.getText().toString());
        assertEquals("Multiple Locations", schedule.binding.textViewTitle.getText().toString());
        // Three chosen locations means every club, matching the "Multiple Locations" title.
        assertEquals(3, ViewModelProviders.of(app).get(ClassesViewModel.class).getChosenLocations().getValue().size());
        SearchGroupExAdapter rows = (SearchGroupExAdapter) schedule.binding.recyclerView.getAdapter();
        waitFor("the class's sessions", () -> rows.getData() != null && !rows.getData().isEmpty());
        // Each loaded session must be of this class alone.
        rows.getData().forEach(row -> assertEquals("Vinyasa Flow", row.getName()));

        app.onBackPressed();
        waitFor("the favourites again", () -> currentScreen(app) instanceof FavoritesListFragment);
        FavoriteClassesListFragment again = tab((FavoritesListFragment) currentScreen(app), 1, FavoriteClassesListFragment.class);
        waitFor("the favourite class", () -> again.binding.recyclerViewClassesList.getChildCount() == 1);
        // A quick second tap, while the row goes, removes nothing more.
        View delete = again.binding.recyclerViewClassesList.getChildAt(0).findViewById(R.id.relativeLayoutDeleteContainer);
        // performClick and click come back to back with no wait between them, so the second lands
        // while the row is still being removed.
        delete.performClick();
        click(delete);
        // now reads the favourite class ids for profile 1001 from Room, and the wait lasts until
        // none remain.
        waitFor("the class to be removed", () -> now(AppAdapter.database().favoriteClassDao().getFavoriteClassesIds(1001)).isEmpty());
        // The server's favourite classes must be empty too, read by their "classId" field.
        assertEquals(List.of(), serverIds("api/favorites/classes?profileId=1001", "classId"));
        waitFor("the empty state", () -> firstText(again.getView(), "No favorite classes yet.") != null);
    }
}
