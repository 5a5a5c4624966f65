// Stand-in for IntruderShanky's Sectioned-RecyclerView (not served): a section and its children.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {

    List<C> getChildItems();
}
