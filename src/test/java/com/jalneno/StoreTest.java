package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.activity.SignInActivity;
import com.jalneno.ui.fragment.ProductDetailFragment;
import com.jalneno.ui.fragment.StoreCartFragment;
import com.jalneno.ui.fragment.StoreCategoryFilteredFragment;
import com.jalneno.ui.fragment.StoreDetailFragment;
import com.jalneno.ui.fragment.StoresFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Stores;
import stubserver.StubServer;

/**
 * The store from the Home tab: its stores, a store's page, categories, a product, the cart. Each
 * signed-in test uses its own user or store, as the stand-in keeps one cart per user and store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private static StubServer server;

    @BeforeClass
    public static void serve() {
        server = AppRunner.serve();
    }

    @After
    public void signOut() {
        AppRunner.reset();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void seeAllOpensThePagedStoresWithTheirProducts() {
        // Twelve stores: the stand-in's page holds ten, so the list needs a second page.
        List<Integer> copies = Stores.copies(server, 1, 10);
        try {
            MainActivity main = (MainActivity) AppRunner.launch();
            RecyclerView home = main.findViewById(R.id.recycler_store_list);
            // Home lists only five stores, even with twelve.
            assertTrue(AppRunner.idleUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() == 5, 10_000));

            // "See all" selects the Stores tab, which MainActivity keeps out of the bar.
            main.findViewById(R.id.store_see_all_button).performClick();
            AppRunner.idle(300);
            // The Stores item stays hidden even while its screen is shown.
            assertFalse(main.getBottomNavView().getMenu().findItem(R.id.stores).isVisible());
            assertTrue(AppRunner.screen(main) instanceof StoresFragment);
            RecyclerView stores = (RecyclerView) AppRunner.view(main, R.id.store_list_recycler);
            // All twelve, so the second page was loaded too.
            assertTrue(AppRunner.idleUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 12, 10_000));

            AppRunner.clickText(stores, "Empório Carioca");
            assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof StoreDetailFragment
                    && AppRunner.texts(main).contains("Livro: Histórias do Samba"), 10_000));

            // A product in a store's row opens it, through the store's page.
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof StoresFragment, 5000));
            AppRunner.clickText(AppRunner.view(main, R.id.store_list_recycler), "Vinil Jazz na Praia");
            assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof ProductDetailFragment
                    && ((TextView) AppRunner.view(main, R.id.product_price)).length() > 0, 10_000));
        } finally {
            // Removed even on failure: openStore waits for exactly two stores on Home.
            Stores.remove(server, copies);
        }
    }

    @Test
    public void storePageShowsItsBannerAndProductsAndItsCartAsksForSignIn() {
        MainActivity main = (MainActivity) AppRunner.launch();
        openStore(main, "Vinil Jazz na Praia");
        assertNotNull(((ImageView) AppRunner.view(main, R.id.store_banner)).getDrawable());
        assertTrue(AppRunner.texts(main).contains("Livro: Histórias do Samba"));

        AppRunner.view(main, R.id.cart_button).performClick();
        signIn(AppRunner.next(main), main, "carla@example.com", "carla789");

        // The cart opens after the sign-in; Carla's is empty, so it gives way to the store again.
        assertTrue(AppRunner.idleUntil(() -> screen(main) instanceof StoreDetailFragment
                && "0".contentEquals(((TextView) AppRunner.view(main, R.id.cart_quantity)).getText()), 10_000));
    }

    @Test
    public void theStoresLastProductCanBeScrolledToAndOpened() {
        MainActivity main = (MainActivity) AppRunner.launch();
        openStore(main, "Camiseta Festival Aurora");
        RecyclerView list = (RecyclerView) AppRunner.view(main, R.id.product_list_recycler);
        int last = list.getAdapter().getItemCount() - 1;
        // Needs at least two products so that reaching the last one takes a scroll.
        assertTrue(last > 0);

        // Scrolls the list, and the screen around it, as far as the last product's row.
        list.scrollToPosition(last);
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(last) != null, 5000));
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        // immediate is true, so the outer screen scrolls without animation.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        AppRunner.idle(300);

        // The whole row lies within the store's screen.
        Rect shown = new Rect();
        Rect screen = new Rect();
        assertTrue(row.getGlobalVisibleRect(shown));
        assertTrue(screen(main).requireView().getGlobalVisibleRect(screen));
        // Equal heights mean the row is not clipped at the top or bottom.
        assertEquals(row.getHeight(), shown.height());
        assertTrue(screen.contains(shown));

        String name = ((TextView) row.findViewById(R.id.product_name)).getText().toString();
        row.performClick();
        assertTrue(AppRunner.idleUntil(() -> screen(main) instanceof ProductDetailFragment
                && ((TextView) AppRunner.view(main, R.id.product_price)).length() > 0, 10_000));
        // The product screen shares the product under its name.
        AppRunner.view(main, R.id.share_button).performClick();
        // The share goes through a chooser; the share intent itself is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Veja \"" + name + "\""));
    }

    @Test
    public void categorySheetOpensTheCategorysProducts() {
        MainActivity main = (MainActivity) AppRunner.launch();
        openStore(main, "Camiseta Festival Aurora");
        AppRunner.idle(500);

        AppRunner.view(main, R.id.categories_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Acessórios"), 5000));
        AppRunner.clickDialog("Acessórios");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Kit de Adesivos"), 10_000));
        assertTrue(screen(main) instanceof StoreCategoryFilteredFragment);
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.contains("Boné Aurora"));
        // The filter hides products of other categories.
        assertFalse(texts.contains("Camiseta Festival Aurora"));
        // The categories button now shows the chosen category.
        assertEquals("Acessórios", ((TextView) AppRunner.view(main, R.id.categories_button)).getText().toString());

        clickRow(main, "Boné Aurora");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("R$ 59,90"), 10_000));
    }

    @Test
    public void productPageAddsTwoWithTheirOptionsAfterSignInAndTheCartShowsTheirTotal() {
        MainActivity main = (MainActivity) AppRunner.launch();
        openProduct(main, "Camiseta Festival Aurora");
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.contains("R$ 89,90"));
        assertTrue(texts.contains("Tamanho *"));
        assertTrue(texts.contains("GG (+R$ 5,00)"));
        // A product with a single banner image.
        assertEquals(1, ((ViewPager2) AppRunner.view(main, R.id.product_banner_pager)).getAdapter().getItemCount());
        TextView description = (TextView) AppRunner.view(main, R.id.product_description);
        assertTrue(description.getText().toString().startsWith("Camiseta de algodão"));
        // The description holds exactly one inline image.
        assertEquals(1, ((Spanned) description.getText()).getSpans(0, description.length(), ImageSpan.class).length);

        AppRunner.view(main, R.id.share_button).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link points to this product's path on the server's address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "store/product/50"));

        choose(main, "GG (+R$ 5,00)", 1);
        AppRunner.view(main, R.id.add_cart_button).performClick();
        // Adding to the cart while signed out opens the sign-in screen; the item is added after
        // it.
        signIn(AppRunner.next(main), main, "ana@example.com", "senha123");
        AppRunner.idle(1000);
        AppRunner.view(main, R.id.buy_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> screen(main) instanceof StoreCartFragment
                && AppRunner.texts(main).contains("Produtos: R$ 189,80"), 10_000));
        // The cart line shows a quantity of two.
        assertTrue(AppRunner.texts(main).contains("2"));

        AppRunner.clickText(main, "2 opções selecionadas");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("GG"), 5000));
        assertTrue(AppRunner.dialogTexts().contains("Preta"));
    }

    @Test
    public void aRequiredOptionLeftUnchosenIsRefused() {
        MainActivity main = (MainActivity) AppRunner.launch();
        openProduct(main, "Camiseta Festival Aurora");
        // Entry 0 leaves the drop-down unchosen, which is the refusal this test expects.
        choose(main, "M", 0);

        AppRunner.view(main, R.id.add_cart_button).performClick();
        AppRunner.idle(300);

        assertTrue(AppRunner.dialogTexts().contains(main.getString(R.string.store_select_options_error)));
        // Refused before any sign-in screen is started.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void cartChangesAQuantityRemovesAnItemAndTakesACoupon() {
        AppRunner.signIn(server, "carla@example.com", "carla789");
        MainActivity main = (MainActivity) AppRunner.launch();
        openProduct(main, "Boné Aurora");
        AppRunner.view(main, R.id.add_cart_button).performClick();
        AppRunner.idle(1000);
        // Back to the store's page, where the second product is picked.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppRunner.idle(500);
        clickRow(main, "Kit de Adesivos");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("R$ 9,90"), 10_000));
        AppRunner.view(main, R.id.buy_button).performClick();

        // Three stickers (their minimum) and the cap: 29,70 + 49,90.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Produtos: R$ 79,60"), 10_000));
        row(main, "Kit de Adesivos").findViewById(R.id.product_item_quantity_quantity_add).performClick();
        // One more sticker: R$ 79,60 + R$ 9,90 = R$ 89,50.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Produtos: R$ 89,50"), 10_000));

        row(main, "Boné Aurora").findViewById(R.id.remove_icon).performClick();
        // Without the cap: R$ 89,50 − R$ 49,90 = R$ 39,60.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Produtos: R$ 39,60")
                && !AppRunner.texts(main).contains("Boné Aurora"), 10_000));
        // 5 % of 39,60 is under the store's minimum fee of R$ 2,00, which the tooltip explains.
        assertTrue(AppRunner.texts(main).contains("Taxas: R$ 2,00"));
        AppRunner.view(main, R.id.minimum_tax_tooltip).performClick();
        String fee = main.getString(R.string.minimum_tax_per_transaction);
        assertTrue(AppRunner.idleUntil(() -> {
            PopupWindow balloon = shadowOf(main.getApplication()).getLatestPopupWindow();
            // The tooltip shows as a popup window whose content must hold the minimum fee text.
            return balloon != null && balloon.isShowing() && AppRunner.find(balloon.getContentView(), fee) != null;
        }, 3000));

        enterCoupon(main, "loja10");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Desconto: R$ 3,00"), 10_000));
        // R$ 39,60 + R$ 2,00 fee − R$ 3,00 discount = R$ 38,60.
        assertTrue(AppRunner.texts(main).contains("Total: R$ 38,60"));
    }

    @Test
    public void aCouponOfAnotherStoreIsRefused() {
        AppRunner.signIn(server, "ana@example.com", "senha123");
        MainActivity main = (MainActivity) AppRunner.launch();
        openProduct(main, "Vinil Jazz na Praia");
        AppRunner.view(main, R.id.buy_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Total: R$ 149,90"), 10_000));

        enterCoupon(main, "LOJA10");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Cupom inválido."), 10_000));
        // A refused coupon leaves the total as it was and shows no discount line.
        assertTrue(AppRunner.texts(main).contains("Total: R$ 149,90"));
        assertFalse(AppRunner.view(main, R.id.discount_value).isShown());
    }

    /** The screen shown in the Home tab. */
    private static Fragment screen(MainActivity main) {
        // Position 0 is the Home tab, where the store screens are shown.
        return AppRunner.tab(main, 0);
    }

    /** Opens, from the Home tab, the store (its cards show no name) that sells the product. */
    private static void openStore(MainActivity main, String product) {
        RecyclerView stores = main.findViewById(R.id.recycler_store_list);
        // Home must list exactly two stores; the loop below tries each until one sells the
        // product.
        assertTrue(AppRunner.idleUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 2, 10_000));
        for (int i = 0; i < 2; i++) {
            // Looked up again on each pass, as going back may give the Home tab new views.
            RecyclerView cards = main.findViewById(R.id.recycler_store_list);
            cards.scrollToPosition(i);
            int position = i;
            assertTrue(AppRunner.idleUntil(() -> cards.findViewHolderForAdapterPosition(position) != null, 5000));
            cards.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertTrue(AppRunner.idleUntil(() -> screen(main) instanceof StoreDetailFragment
                    && ((RecyclerView) AppRunner.view(main, R.id.product_list_recycler)).getChildCount() > 0, 10_000));
            if (AppRunner.texts(main).contains(product)) return;
            main.getOnBackPressedDispatcher().onBackPressed();
            AppRunner.idle(500);
        }
        // Neither of the two stores listed the product.
        throw new AssertionError("no store sells " + product);
    }

    static void openProduct(MainActivity main, String product) {
        openStore(main, product);
        clickRow(main, product);
        assertTrue(AppRunner.idleUntil(() -> screen(main) instanceof ProductDetailFragment
                && ((TextView) AppRunner.view(main, R.id.product_price)).length() > 0, 10_000));
    }

    /** Picks the radio button of the first option and the given entry of the drop-down. */
    private static void choose(MainActivity main, String radio, int entry) {
        ViewGroup options = (ViewGroup) AppRunner.view(main, R.id.options_recycler);
        // The radio button itself: it takes no click listener, so AppRunner.clickText would tap its row.
        AppRunner.find(options, radio).performClick();
        RadioGroup group = options.findViewById(R.id.radio_group);
        // Fails if the tap did not check any radio button in the group.
        assertTrue(group.getCheckedRadioButtonId() != View.NO_ID);
        Spinner spinner = options.findViewById(R.id.spinner);
        spinner.setSelection(entry);
        AppRunner.idle(200);
    }

    private static void enterCoupon(MainActivity main, String code) {
        AppRunner.view(main, R.id.insert_coupon).performClick();
        AppRunner.idle(300);
        // The coupon dialog is the latest dialog shown.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.edit_event_purchase_coupon_code)).setText(code);
        AppRunner.clickDialog(main.getString(R.string.ok));
    }

    private static void signIn(Activity signIn, MainActivity main, String email, String password) {
        assertTrue(signIn instanceof SignInActivity);
        ((TextView) signIn.findViewById(R.id.edit_login_user)).setText(email);
        ((TextView) signIn.findViewById(R.id.edit_login_password)).setText(password);
        signIn.findViewById(R.id.button_login_enter).performClick();
        AppRunner.back(signIn, main);
    }

    /** The row of the shown screen's list that holds the text. */
    private static View row(MainActivity main, String text) {
        // The result is not checked: if the text is not shown after 3 s, the loop below scrolls
        // the list to find it.
        AppRunner.idleUntil(() -> AppRunner.find(screen(main).requireView(), text) != null, 3000);
        RecyclerView list = find(screen(main).requireView(), RecyclerView.class);
        // Scrolls one position at a time until the text appears or the list runs out.
        for (int i = 0; AppRunner.find(screen(main).requireView(), text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRunner.idle(100);
        }
        View found = AppRunner.find(screen(main).requireView(), text);
        while (found != null && !(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        // Thrown when no row holds the text, even after scrolling the whole list.
        if (found == null) throw new AssertionError("no row " + text);
        return found;
    }

    static void clickRow(MainActivity main, String text) {
        row(main, text).performClick();
        AppRunner.idle(300);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, starting with the view itself; returns the first match, or null if there is
        // none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
