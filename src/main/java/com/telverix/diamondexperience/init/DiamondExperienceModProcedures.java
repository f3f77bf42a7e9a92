/*
 * Sets up the item-use procedure, whose constructor registers its event listener.
 */
package com.telverix.diamondexperience.init;

import com.telverix.diamondexperience.procedures.DiamondXpProcedure;

public class DiamondExperienceModProcedures {

    public static void load() {
        new DiamondXpProcedure();
    }
}
