package unnamed;

/**
 * Brings the tag database view's tag-name index up to date with the open project's tags, so
 * names committed in the table are found by later look-ups and searches.
 */
final class PendingTagsUpdater implements Runnable {
    private TagDatabaseView view;

    PendingTagsUpdater(TagDatabaseView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // tagStore is null until the view has loaded its first tag type.
        TagNameDictionary store = view.tagStore;
        if (store != null)
            store.loadTags(ProjectState.getProject());
    }
}
