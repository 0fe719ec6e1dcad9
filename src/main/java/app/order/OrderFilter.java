/*
 * Lists six order filters: three category choices and three status choices.
 */
package app.order;

public enum OrderFilter {
    CATEGORY_ALL, CATEGORY_MEDIA, CATEGORY_FASHION, STATUS_ALL, STATUS_CLOSE, STATUS_OPEN;
}
