package filters;

import java.util.List;

/** Stands in for the GPU image library's filter group: its filters, applied in list order. */
public class FilterGroup extends FaceModel {

    public final List<FaceModel> filters;

    public FilterGroup(List<FaceModel> filters) {
        this.filters = filters;
    }
}
