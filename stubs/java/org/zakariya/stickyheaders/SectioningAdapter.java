// Stand-in for StickyHeaders' SectioningAdapter (org.zakariya.stickyheaders, not served here): a
// RecyclerView adapter of sections, each an optional header and its items, laid out one after the
// other; the view type carries the kind (header/item) in its low byte and the subclass's user type
// in the next. There are no footer views: a footer a section says it has fails when its view is made.
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    /** Where an adapter position falls: {section, base type, index of the item in its section}. */
    private int[] locate(int position) {
        int start = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            int header = doesSectionHaveHeader(s) ? 1 : 0;
            int items = getNumberOfItemsInSection(s);
            int length = header + items + (doesSectionHaveFooter(s) ? 1 : 0);
            if (position < start + length) {
                int offset = position - start;
                if (offset < header) return new int[]{s, TYPE_HEADER, -1};
                if (offset < header + items) return new int[]{s, TYPE_ITEM, offset - header};
                return new int[]{s, TYPE_FOOTER, -1};
            }
            start += length;
        }
        throw new IndexOutOfBoundsException("adapter position " + position + " is past the last section");
    }

    @Override
    public int getItemCount() {
        // Recounted from the section callbacks on every call here; StickyHeaders instead builds a
        // cached section index and rebuilds it through its notify methods.
        int count = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            count += (doesSectionHaveHeader(s) ? 1 : 0) + getNumberOfItemsInSection(s)
                    + (doesSectionHaveFooter(s) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        int userType;
        switch (at[1]) {
            case TYPE_HEADER:
                userType = getSectionHeaderUserType(at[0]);
                break;
            case TYPE_ITEM:
                userType = getSectionItemUserType(at[0], at[2]);
                break;
            default:
                userType = 0;
        }
        return ((userType & 0xFF) << 8) | at[1];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int userType = (viewType >> 8) & 0xFF;
        switch (viewType & 0xFF) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_ITEM:
                return onCreateItemViewHolder(parent, userType);
            case TYPE_FOOTER:
                throw new UnsupportedOperationException("section footers are not supported by this stand-in");
            default:
                throw new IllegalArgumentException("unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        int userType = (holder.getItemViewType() >> 8) & 0xFF;
        if (at[1] == TYPE_HEADER) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], userType);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, at[0], at[2], userType);
        }
    }
}
