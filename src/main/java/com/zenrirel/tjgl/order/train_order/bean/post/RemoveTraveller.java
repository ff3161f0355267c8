/*
 * Carries the list position of a traveller to remove, set through the constructor.
 */
package com.zenrirel.tjgl.order.train_order.bean.post;

public class RemoveTraveller {
    public  int Position;

    public RemoveTraveller(int Position) {
        this.Position = Position;
    }
}
