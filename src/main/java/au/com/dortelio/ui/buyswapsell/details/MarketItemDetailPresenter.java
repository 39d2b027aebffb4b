/*
 * Presenter whose view, the market item screen, is set in onCreate.
 */
package au.com.dortelio.ui.buyswapsell.details;

import app.base.BasePresenter;

public final class MarketItemDetailPresenter extends BasePresenter<MarketItemDetailView> {
}
