// Stand-in for LibGui's WListPanel: a row made and configured for each item.
package io.github.cottonmc.cotton.gui.widget;

import java.util.List;
import java.util.function.*;

public class WListPanel<D, W> extends WPlainPanel {
    public WListPanel(List<D> data, Supplier<W> supplier, BiConsumer<D, W> configurator) {
        for (D item : data) {
            W row = supplier.get();
            // Builds every row at once; LibGui builds only visible rows at layout.
            configurator.accept(item, row);
            children.add(row);
        }
    }
}
