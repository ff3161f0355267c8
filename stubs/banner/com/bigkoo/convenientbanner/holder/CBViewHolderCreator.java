/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): makes a new page holder (a holder.Holder). */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
