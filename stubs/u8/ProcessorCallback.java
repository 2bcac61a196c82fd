package u8;

import filters.FaceModel;

/** Stands in for the GPU image library's task that sets the filter a renderer draws with. */
public class ProcessorCallback implements Runnable {

    public final ImageProcessor processor;
    public final FaceModel filter;

    public ProcessorCallback(ImageProcessor processor, FaceModel filter) {
        this.processor = processor;
        this.filter = filter;
    }

    @Override
    public void run() {
        processor.filter = filter;
    }
}
