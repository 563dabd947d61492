package com.zalritro.activities.landingpage.categories;

/**
 * One cell of the landing page's category grid: the category code (1-based, what the filter
 * flags index from), its icons for the enabled and disabled state, its name and how many of the
 * city's activities it holds (0 draws the cell disabled).
 */
public class ActivitiesCategoryItem {

    private final int category_code;
    private final int category_image;
    private final int categoryDisabledImage;
    private final String category_name;
    private final int category_count;

    public ActivitiesCategoryItem(int categoryCode, int categoryImage, int categoryDisabledImage,
                                  String categoryName, int categoryCount) {
        this.category_code = categoryCode;
        this.category_image = categoryImage;
        this.categoryDisabledImage = categoryDisabledImage;
        this.category_name = categoryName;
        this.category_count = categoryCount;
    }

    public int getCategory_code() {
        return category_code;
    }

    public int getCategory_image() {
        return category_image;
    }

    public int getCategoryDisabledImage() {
        return categoryDisabledImage;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCategory_count() {
        return category_count;
    }
}
