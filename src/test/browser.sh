# The tests' browser: xdg-open hands it the address, which it keeps in browser.url.
echo "$1" > browser.url
