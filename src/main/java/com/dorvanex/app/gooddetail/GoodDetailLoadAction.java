/*
 * Applies a loaded goods detail to the page. It stores the detail on the view model and pushes its
 * parts into the gallery, title, comment, parameter and description rows. It inserts or removes
 * the spec selector rows depending on whether specifications exist, and derives the in-stock flag.
 * Last, it reveals the content and footer, which stay hidden until a detail has loaded.
 */
package com.dorvanex.app.gooddetail;

import android.view.View;

import com.dorvanex.app.model.GoodDetail;
import com.dorvanex.app.model.Specification;
import com.dorvanex.app.model.SpecificationItem;

import io.galvafen.utils.util.Numbers;
import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

class GoodDetailLoadAction implements Action1<GoodDetail> {
    final GoodDetailViewModel viewModel;

    GoodDetailLoadAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public void onDetailLoaded(GoodDetail detail) {
        viewModel.goodDetail = detail;
        viewModel.isFavorite.setValue(detail.getDetail().getIsCollect());
        viewModel.galleryModel.loadImages(detail.getDetail().getGoodsPictures()
                .toArray(new String[0]), detail.getDetail().getGoodsPicturesSize());
        viewModel.infoModel.setDetail(detail.getDetail());
        viewModel.reviewModel.bind(detail.getDetail());
        viewModel.paramsModel.loadSpecs(detail.getDetail().getGoods_mobile_canshu());
        viewModel.descriptionModel.loadImages(detail.getDetail().getGoods_mobile_miaoshu());

        // 是否有商品规格
        if (viewModel.goodDetail.getDetail().getSpecification().size() != 0) {
            // The containsAll check stops the spec rows from being inserted twice when the detail
            // is reloaded after a spec is picked. The rows go directly before the comment row.
            if (!viewModel.getAdapter().containsAll(viewModel.specModels)) {
                int index = viewModel.getAdapter().indexOf(viewModel.reviewModel);
                viewModel.getAdapter().addAll(index, viewModel.specModels);
            }

            // 商品规格库存判断
            Specification specification = viewModel.goodDetail.getDetail().getSpecification().get(0);
            // Only the first specification group is scanned, and the first active item in it sets
            // the title and stock. For example, a productNumber of "0" gives inStock false.
            for (SpecificationItem item : specification.getValues()) {
                if (item.isActive()) {
                    // 为选中规格赋值,供加入购物车或立即购买使用; a dialog choice (all specifications) is kept
                    if (Strings.isEmpty(viewModel.specId)) viewModel.specId = item.getId();
                    viewModel.specSelector.setTitle("已选: " + item.getLabel());
                    viewModel.bottomBarModel.getInStock()
                            .setValue(Numbers.toInt(item.getProductNumber()) <= 0 ? false : true);
                    break;
                }
            }
        } else {
            // Without specifications, the spec rows are removed and stock comes from the goods
            // number: the item is in stock only when that number is above zero.
            viewModel.getAdapter().removeAll(viewModel.specModels);
            viewModel.bottomBarModel.getInStock()
                    .setValue(Numbers.toInt(viewModel.goodDetail.getDetail().getGoodsNumber()) > 0);
        }
        viewModel.getAdapter().notifyDataSetChanged();
        viewModel.getContentView().setVisibility(View.VISIBLE);
        viewModel.getFooterContainer().setVisibility(View.VISIBLE);
        // Runs after the stock flag is set, so the footer receives the detail once the in-stock
        // state for it is already decided.
        viewModel.bottomBarModel.setGoodDetail(detail);
    }

    @Override
    public void call(GoodDetail goodDetail) {
        onDetailLoaded(goodDetail);
    }
}
