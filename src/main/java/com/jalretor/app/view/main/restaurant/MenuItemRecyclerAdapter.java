/*
 * Feeds a sticky-header list of menu categories: each category is one section with a header row
 * and no footer, and each of its items is one row. Headers show the category name and are kept by
 * section index for getCategories. Picture views of bound rows with a photo are collected for
 * getImageViews, and tapping a row passes its item to the given listener. Row type is picked per
 * item: a first item named description becomes a plain description row, and every other item
 * becomes a regular row.
 */
package com.jalretor.app.view.main.restaurant;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalretor.app.R;
import com.jalretor.app.utils.ZoomerUtils;
import com.jalretor.domain.model.restaurant.MenuCategoryModel;
import com.jalretor.domain.model.restaurant.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class MenuItemRecyclerAdapter extends SectioningAdapter implements
        CategoryHeadObserver.CategoryHeadProvider, OnVisibleImageLoader.ImageViewProvider {

    /**
     * This is the caller's list itself, not a copy. Counts and binds read it live, so the adapter
     * must be notified after the list changes.
     */
    private final List<MenuCategoryModel> categories;
    private final OnClickListener clickListener;
    /**
     * Holds header name views keyed by section index, filled as headers bind. SparseArray.append
     * acts as put for a key already present, so a rebound section replaces its earlier view.
     */
    private SparseArray<View> categoryViews = new SparseArray<>();
    /**
     * Holds picture views of bound regular rows that have a photo. Each such bind appends, so a
     * recycled view can be listed more than once.
     */
    private List<ImageView> imageViews  = new ArrayList<ImageView>();

    public MenuItemRecyclerAdapter(List<MenuCategoryModel> categories, OnClickListener clickListener) {
        this.categories = categories;
        this.clickListener = clickListener;
    }

    /**
     * Replaces any earlier listener on the recycled root, so a tap reports the item bound last.
     */
    private void setRowClickListener(RootView holder, final MenuItemModel item) {
        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, v);
            }
        });
    }

    /**
     * The tapped view is not used; only the item goes to the listener.
     */
    void onItemClick(MenuItemModel item, View v) {
        clickListener.onClick(item);
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public SparseArray<View> getCategories() {
        return categoryViews;
    }

    @Override
    public List<ImageView> getImageViews(){
        return imageViews;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return categories.get(sectionIndex).items().size();
    }

    @Override
    public int getNumberOfSections() {
        return categories.size();
    }

    @Override
    public int getSectionHeaderUserType(int section) {
        return 0;
    }

    /**
     * Returns type 1 only for the item at index 0 whose lowercased name is description. A section
     * with items Description then Burger gives types 1 and 0, while one with Burger then
     * description gives 0 and 0.
     */
    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        String name = categories.get(sectionIndex).items().get(itemIndex).name();
        return itemIndex == 0 && name.toLowerCase().equals("description") ? 1 : 0;
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int sectionIndex, int headerType) {
        HeaderViewHolder h = (HeaderViewHolder) holder;
        MenuCategoryModel category = categories.get(sectionIndex);
        category.name();
        h.name.setText(category.name());
        // The tag carries the category and section index, so a header view taken from
        // getCategories identifies its section.
        h.name.setTag(new CategoryViewTag(category, sectionIndex));
        categoryViews.append(sectionIndex, h.name);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        final MenuItemModel item = categories.get(sectionIndex).items().get(itemIndex);
        // Holders that expose a root get a fresh click listener on every bind, before the
        // type-specific filling below.
        if (viewHolder instanceof RootView){
            setRowClickListener((RootView) viewHolder, item);
        }
        switch (itemType){
            case 0:{        // regular item
                ItemViewHolder vh = (ItemViewHolder) viewHolder;
                vh.name.setText(item.name());
                ZoomerUtils.fillPricing(vh.price, item.variants(), item.price(), false);
                // Visibility is set in both branches because holders are recycled: a row that hid
                // its description or picture for one item must show it again for the next.
                if (item.description().isEmpty()){
                    vh.description.setVisibility(View.GONE);
                }else{
                    vh.description.setVisibility(View.VISIBLE);
                    vh.description.setText(item.description());
                }
                if (item.photo().isEmpty()){
                    vh.pic.setVisibility(View.GONE);
                }else {
                    vh.pic.setVisibility(View.VISIBLE);
                    // The photo is not loaded here. Its URI goes into the view's tag under
                    // image_photo_uri, and the view joins imageViews.
                    vh.pic.setTag(R.id.image_photo_uri, item.photo());
                    imageViews.add(vh.pic);
                }
                break;
            }
            // Description rows show only the item's description text. They get no click listener,
            // because ItemViewHolderDesc is not a RootView.
            case 1: {
                ((ItemViewHolderDesc) viewHolder).description.setText(item.description());
                break;
            }
            default:
                throw new IllegalArgumentException("Unrecognized headerType: " + itemType);
        }
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to the list.
        return new HeaderViewHolder(inflater.inflate(com.jalretor.app.R.layout.row_menuitem_header, parent, false));
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SectioningAdapter.ItemViewHolder holder;
        // The switch value is the item type from getSectionItemUserType: 0 builds a regular row, 1
        // builds a description row, and any other value throws.
        switch (headerType){
            case 0: {   // regular item
                ItemViewHolder v = new ItemViewHolder(inflater.inflate(com.jalretor.app.R.layout.row_menuitem, parent, false));
                holder = v;
                break;
            }
            case 1: {
                ItemViewHolderDesc v = new ItemViewHolderDesc(inflater.inflate(com.jalretor.app.R.layout.row_menuitem_header_description, parent, false));
                holder = v;
                break;
            }
            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + headerType);
        }
        return holder;
    }

    public interface OnClickListener {
        void onClick(MenuItemModel item);
    }

    /**
     * Lets setRowClickListener attach the tap handler to any holder type that names its clickable
     * root.
     */
    interface RootView{
        View getRoot();
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @Bind(com.jalretor.app.R.id.header_name)
        TextView name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder implements RootView {
        @Bind(R.id.root)
        ViewGroup root;
        @Bind(R.id.menuitem_pic)
        ImageView pic;
        @Bind(R.id.menuitem_name)
        TextView name;
        @Bind(R.id.menuitem_description)
        TextView description;
        @Bind(R.id.menuitem_price)
        TextView price;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public class ItemViewHolderDesc extends SectioningAdapter.ItemViewHolder {
        @Bind(com.jalretor.app.R.id.header_description)
        TextView description;
        public ItemViewHolderDesc(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A row holder like ItemViewHolder but without a picture view; as a RootView, its root can
     * take the row click listener.
     */
    public class ItemViewHolderSlim extends SectioningAdapter.ItemViewHolder implements RootView {
        @Bind(R.id.root)
        ViewGroup root;
        @Bind(R.id.menuitem_name)
        TextView name;
        @Bind(R.id.menuitem_description)
        TextView description;
        @Bind(R.id.menuitem_price)
        TextView price;

        public ItemViewHolderSlim(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

}
